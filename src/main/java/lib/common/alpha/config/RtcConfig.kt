/*
 * Every helper reads android_alpha_rtc_type again on each call. An unknown value such as 3 is
 * neither Agora nor TRTC, so both checks answer false, as they do for RTMP. appId is 0 when the
 * config lacks it.
 */
package lib.common.alpha.config

import app.share.config.ConfigManager

/** Which RTC engine the host pushes with: 0 TRTC (the default), 1 Agora, 2 RTMP. */
object RtcConfig {
    const val TYPE_TRTC = 0
    const val TYPE_AGORA = 1
    const val TYPE_RTMP = 2

    fun rtcType(): Int = ConfigManager.getConfig().getValue("android_alpha_rtc_type", Int::class.javaObjectType, TYPE_TRTC)

    fun isAgora(): Boolean = rtcType() == TYPE_AGORA

    fun isTrtcEnabled(): Boolean = rtcType() == TYPE_TRTC

    /** The TRTC app id that a viewer's player joins with. */
    fun appId(): Int = ConfigManager.getConfig().getValue("android_alpha_trtc_app_id", Int::class.javaObjectType, 0)
}
