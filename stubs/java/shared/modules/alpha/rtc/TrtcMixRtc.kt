/*
 * Stand-in for the mixing RTC engine on TRTC (the engine can't be had here): the engine kind that
 * also captures the local microphone, which a viewer's player pauses.
 */
package shared.modules.alpha.rtc

import android.content.Context
import com.lorvodex.alpha.mixrtc.AbsMixRtc

class TrtcMixRtc(context: Context, rtcType: Int, options: Int) : AbsMixRtc(context, rtcType, options) {
    var isLocalAudioPaused = false
        private set

    fun pauseLocalAudio() {
        isLocalAudioPaused = true
    }
}
