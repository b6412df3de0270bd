/*
 * Process-wide holder of one state string, changed only through update and clear; clear restores
 * empty.
 */
package com.lorvodex.alpha.audience.state.holder

/** The audience room's current state name (e.g. a goods playback); empty when none. */
object RoomStateHolder {
    var state: String = ""
        private set

    @JvmStatic
    fun update(newState: String) {
        state = newState
    }

    @JvmStatic
    fun clear() {
        state = ""
    }
}
