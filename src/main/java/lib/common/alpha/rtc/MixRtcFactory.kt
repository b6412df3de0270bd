/*
 * Picks the engine class using RtcConfig. The host's create compares the given type with
 * TYPE_RTMP, and the viewer's create asks whether TRTC is enabled. The viewer's create passes the
 * protocol's ordinal, so reordering MixProtocol constants changes the number the engine receives.
 */
package lib.common.alpha.rtc

import android.content.Context
import com.lorvodex.alpha.mixrtc.AbsMixRtc
import com.lorvodex.alpha.mixrtc.rtmp.RtmpPusher
import lib.common.alpha.config.RtcConfig
import shared.modules.alpha.rtc.MixProtocol
import shared.modules.alpha.rtc.TrtcMixRtc

/** Makes the RTC engine of the configured kind: the RTMP pusher, or the mixing RTC engine. */
object MixRtcFactory {
    /**
     * Any type other than TYPE_RTMP, an unknown one included, gives the generic AbsMixRtc built
     * with that type.
     */
    fun create(context: Context, rtcType: Int, options: Int): AbsMixRtc =
        if (rtcType == RtcConfig.TYPE_RTMP) RtmpPusher(context, options) else AbsMixRtc(context, rtcType, options)

    /** A viewer's player of the protocol, on the app context: the TRTC engine when TRTC is on. */
    fun create(context: Context, protocol: MixProtocol, appContext: Context): AbsMixRtc =
        if (RtcConfig.isTrtcEnabled()) TrtcMixRtc(appContext, RtcConfig.rtcType(), protocol.ordinal)
        else AbsMixRtc(appContext, RtcConfig.rtcType(), protocol.ordinal)
}
