/*
 * Holds one process-wide engine reference. attach replaces any engine already held, detach clears
 * it whichever engine is held, and readers must allow for null.
 */
package lib.common.alpha.holder

import com.lorvodex.alpha.mixrtc.AbsMixRtc

/** The RTC engine of the room that is live now, for the parts of the app outside the room screen. */
object RtcHolder {
    var current: AbsMixRtc? = null
        private set

    fun attach(rtc: AbsMixRtc) {
        current = rtc
    }

    fun detach() {
        current = null
    }
}
