/*
 * Each call reads the config again, so a changed remote value is seen on the next call. Beauty
 * defaults to on and the debug log to off.
 */
package lib.common.alpha.config

import app.share.config.ConfigManager

/** The host room's switches from the app's config: beauty processing and the RTC debug log. */
object LocalConfig {
    fun isBeautyEnabled(): Boolean =
        ConfigManager.getConfig().getValue("android_alpha_beauty_enable", Boolean::class.javaObjectType, true)

    fun isDebugLogEnabled(): Boolean =
        ConfigManager.getConfig().getValue("android_alpha_rtc_debug_log", Boolean::class.javaObjectType, false)
}
