package lib.common.alpha.track

import app.core.live.track.LiveTrack

/** The host's first heartbeats, reported at high priority. */
object Priority2 {
    fun reportHeartbeat(roomId: String) = LiveTrack.send("host_heartbeat_first", "room_id" to roomId)
}
