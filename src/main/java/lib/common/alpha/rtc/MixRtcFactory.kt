package lib.common.alpha.rtc

import android.content.Context
import com.lorvodex.alpha.mixrtc.AbsMixRtc
import com.lorvodex.alpha.mixrtc.rtmp.RtmpPusher
import lib.common.alpha.config.RtcConfig

/** Makes the RTC engine of the configured kind: the RTMP pusher, or the mixing RTC engine. */
object MixRtcFactory {
    fun create(context: Context, rtcType: Int, options: Int): AbsMixRtc =
        if (rtcType == RtcConfig.TYPE_RTMP) RtmpPusher(context, options) else AbsMixRtc(context, rtcType, options)
}
