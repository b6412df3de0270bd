package com.lorvodex.alpha.util

/**
 * The live room's clean mode: while it is on, the room shows only the video (no pop-ups such as
 * the lucky draw's result).
 */
object CleanModeState {
    private var cleanMode = false

    @JvmStatic
    fun isCleanMode(): Boolean = cleanMode

    @JvmStatic
    fun setCleanMode(on: Boolean) {
        cleanMode = on
    }
}
