/*
 * Sends one protocol_click event through LiveTrack, with the room and user id strings exactly as
 * given.
 */
package lib.base.alpha.repository

import app.core.live.track.LiveTrack

/** The live room user's own records: opening a protocol page from the room is reported. */
object UserRepository {
    fun recordProtocolClick(roomId: String, userId: String) =
        LiveTrack.send("protocol_click", "room_id" to roomId, "user_id" to userId)
}
