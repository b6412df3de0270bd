package com.lorvodex.alpha.util

import app.share.config.ConfigManager

/** Web pages of the live room, from the remote config with their shipped defaults. */
object UrlConfig {
    /** The sky wheel jackpot page; callers append "&room_id=...". */
    @JvmStatic
    fun jackpotUrl(): String = ConfigManager.getConfig()
        .getValue("android_alpha_jackpot_url", String::class.java, "https://www.lanbevio.com/live/jackpot?full_screen=true")
}
