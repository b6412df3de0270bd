/*
 * Holds process-wide link state that callers set from outside. isLinkMicing reads only the user
 * id, not connected.
 */
package com.lorvodex.alpha.linkmic.state

/**
 * The viewer's link-mic with the host: the linked user (empty when none), whether the link is
 * being made (linking) and whether it is connected.
 */
object LinkMicSession {
    private var linkUserId = ""
    private var connected = false

    @JvmStatic
    fun setLinkUserId(userId: String) {
        linkUserId = userId
        // Clearing the user also clears connected. Connected then stays false until setConnected
        // sets it again.
        if (userId.isEmpty()) connected = false
    }

    @JvmStatic
    fun linkUserId(): String = linkUserId

    @JvmStatic
    fun setConnected(isConnected: Boolean) {
        connected = isConnected
    }

    @JvmStatic
    fun isConnected(): Boolean = connected

    /** A link is on (being made or connected) while a linked user is set. */
    @JvmStatic
    fun isLinkMicing(): Boolean = linkUserId.isNotEmpty()
}
