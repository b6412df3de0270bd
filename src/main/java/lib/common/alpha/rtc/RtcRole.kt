/*
 * Two roles, of which only ANCHOR pushes a stream.
 */
package lib.common.alpha.rtc

/** A user's part in an RTC room: the host who pushes (ANCHOR), or a viewer (AUDIENCE). */
enum class RtcRole {
    ANCHOR,
    AUDIENCE
}
