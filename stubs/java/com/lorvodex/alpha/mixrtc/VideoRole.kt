/*
 * Stand-in for the video SDK (the mixing RTC engine can't be had here): who shows a room's video (host or viewer).
 */
package com.lorvodex.alpha.mixrtc

/** Who shows a room's video: the host (pushes it) or a viewer (plays it). */
enum class VideoRole {
    TELRORIO,
    AUDIENCE
}
