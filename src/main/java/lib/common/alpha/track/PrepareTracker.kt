/*
 * Sends "host_share_click" through LiveTrack with the room and host ids.
 */
package lib.common.alpha.track

import app.core.live.track.LiveTrack

/** The host's share taps. */
object PrepareTracker {
    fun trackShareClick(roomId: String, hostId: String) =
        LiveTrack.send("host_share_click", "room_id" to roomId, "host_id" to hostId)
}
