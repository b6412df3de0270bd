/*
 * Sends one tracking event with the room id as its only parameter.
 */
package app.module.alpha.tracking

import app.core.live.track.LiveTrack

/** Reports that the viewer closed the leaving room's recommendations and left the room. */
object EventReporter {
    fun report(roomId: String) = LiveTrack.send("exit_recommend_close", "room_id" to roomId)
}
