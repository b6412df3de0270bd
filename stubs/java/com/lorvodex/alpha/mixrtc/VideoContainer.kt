/*
 * Stand-in for the video SDK (the mixing RTC engine can't be had here): the container a room's video plays in,
 * set up for a play mode and a role; it decodes nothing and keeps the stream it was told to play.
 */
package com.lorvodex.alpha.mixrtc

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Where a room's video shows, for one play mode (the RTMP stream, or the RTC room) and role. The
 * video SDK can't be had: the container keeps the stream it was told to play (see AbsMixRtc).
 */
class VideoContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var mode: PlayMode? = null
    private var role: VideoRole? = null
    private var url: String? = null

    fun init(mode: PlayMode, role: VideoRole) {
        this.mode = mode
        this.role = role
    }

    fun playMode(): PlayMode? = mode

    fun videoRole(): VideoRole? = role

    fun play(url: String) {
        this.url = url
    }

    fun stop() {
        url = null
    }

    fun playingUrl(): String? = url
}
