/*
 * Sends the "host_heartbeat_first" event through LiveTrack, keyed by room id.
 */
package lib.common.alpha.track

import app.core.live.track.LiveTrack

/** Reports the host's first heartbeats. */
object HeartbeatTracker {
    fun reportHeartbeat(roomId: String) = LiveTrack.send("host_heartbeat_first", "room_id" to roomId)
}
