/*
 * Stand-in for the video SDK's player container (the mixing RTC engine can't be had here): the
 * layout view a room's video shows in, holding the player view the engine renders a stream into
 * (defaultView), set up for a play mode and a role. It decodes nothing and keeps the stream it was
 * told to play. The engine's other name for it, MixViewContainer, is an alias of this class.
 */
package com.lorvodex.alpha.mixrtc

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import shared.modules.alpha.rtc.PlayerView

/**
 * Where a room's video shows, for one play mode (the RTMP stream, or the RTC room) and role. The
 * video SDK can't be had: the container keeps the stream it was told to play (see AbsMixRtc).
 */
class VideoContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val defaultView = PlayerView(context)
    private var mode: PlayMode? = null
    private var role: VideoRole? = null
    private var url: String? = null

    init {
        addView(defaultView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun init(mode: PlayMode, role: VideoRole) {
        this.mode = mode
        this.role = role
    }

    /** The engine's name for [init]. */
    fun setup(protocol: PlayMode, role: VideoRole) = init(protocol, role)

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
