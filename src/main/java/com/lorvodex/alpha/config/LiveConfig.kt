package com.lorvodex.alpha.config

import app.share.config.ConfigManager

/** Switches of the live rooms from the remote config. */
object LiveConfig {
    /** Whether the room shows the IM channel's debug log over its content. */
    @JvmStatic
    fun isImDebugOpen(): Boolean =
        ConfigManager.getConfig().getValue("android_alpha_im_debug", Boolean::class.java, false)
}
