/*
 * Stand-in for the video SDK (the mixing RTC engine can't be had here): how a room's video is played
 * (the RTMP stream, or the RTC room). The engine's MixProtocol is an alias of it.
 */
package com.lorvodex.alpha.mixrtc

/** How a room's video is played: from the RTMP stream, or through the RTC room (link-mic). */
enum class PlayMode {
    RTMP_PLAY,
    TRTC
}
