/*
 * Sends violation_edit_notice with the room id and a user id that may be null.
 */
package com.lorvodex.alpha.track

import app.core.live.track.LiveTrack

/** Tracking of the room notice's violation warning. */
object ViolationTracker {
    @JvmStatic
    fun trackEditNotice(roomId: String, userId: String?) =
        LiveTrack.send("violation_edit_notice", "room_id" to roomId, "user_id" to userId)
}
