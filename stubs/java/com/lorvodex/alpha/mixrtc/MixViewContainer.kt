/*
 * Stand-in for the mixing RTC engine's video container (the engine can't be had here): the layout
 * view that holds the player view a stream is rendered into (defaultView), set up for a protocol
 * and a role.
 */
package com.lorvodex.alpha.mixrtc

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import lib.common.alpha.rtc.RtcRole
import shared.modules.alpha.rtc.MixProtocol
import shared.modules.alpha.rtc.PlayerView

class MixViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val defaultView = PlayerView(context)

    var protocol: MixProtocol? = null
        private set
    var role: RtcRole? = null
        private set

    init {
        addView(defaultView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setup(protocol: MixProtocol, role: RtcRole) {
        this.protocol = protocol
        this.role = role
    }
}
