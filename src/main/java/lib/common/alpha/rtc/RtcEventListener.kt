/*
 * Engine-to-room callbacks, each failure method matching one stage: connecting, camera or
 * microphone.
 */
package lib.common.alpha.rtc

/** What the RTC engine reports to the room: entering, pushing, and the failures of each step. */
interface RtcEventListener {
    fun onConnectFailed()

    fun onRoomEntered()

    fun onCameraError()

    fun onPushSuccess()

    fun onMicError()
}
