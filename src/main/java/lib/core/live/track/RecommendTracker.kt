/*
 * Each call sends one named live tracking event with its fields as name and value pairs. Show and
 * click carry the same five fields, so an impression and a tap on the same card can be matched.
 * Opening the profile sends only the user id.
 */
package lib.core.live.track

import app.core.live.track.LiveTrack

/** Tracking of the before-live screen: its recommended lives shown and tapped, the host profile opened. */
object RecommendTracker {
    fun trackRecommendClick(userId: String, roomId: String, hostId: String, fstatus: String, iconType: String) =
        LiveTrack.send("before_live_recommend_click", "user_id" to userId, "room_id" to roomId, "host_id" to hostId, "fstatus" to fstatus, "icon_type" to iconType)

    fun trackRecommendShow(userId: String, roomId: String, hostId: String, fstatus: String, iconType: String) =
        LiveTrack.send("before_live_recommend_impression", "user_id" to userId, "room_id" to roomId, "host_id" to hostId, "fstatus" to fstatus, "icon_type" to iconType)

    fun trackLiveEntry(userId: String) = LiveTrack.send("before_live_profile_click", "user_id" to userId)
}
