/*
 * Sends square_entrance_show with the room, host, position and entrance name exactly as the caller
 * passes them, once per call.
 */
package com.lorvodex.alpha.track

import app.core.live.track.LiveTrack

/** Tracking of the live square (the drawer of more lives) as the viewer reaches it. */
object SquareTracker {
    @JvmStatic
    fun trackEntranceShow(roomId: String, hostId: String, position: Int, entrance: String) =
        LiveTrack.send("square_entrance_show", "room_id" to roomId, "host_id" to hostId, "position" to position, "entrance" to entrance)
}
