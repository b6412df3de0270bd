/*
 * Stand-in for the mixing RTC engine's stream protocols (the engine can't be had here): how a
 * player or container takes the stream. Only the protocol that the app's code names is listed.
 */
package shared.modules.alpha.rtc

enum class MixProtocol {
    /** Plays a room's stream as a viewer, over RTMP/FLV. */
    RTMP_PLAY
}
