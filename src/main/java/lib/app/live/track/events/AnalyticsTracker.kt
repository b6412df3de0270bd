/*
 * Thin wrappers that give each event its name and pair every argument with its key before
 * LiveTrack.send. The ids are typed Any? and sent as given, so a caller can pass a Long, a String
 * or null without converting it.
 */
package lib.app.live.track.events

import app.core.live.track.LiveTrack

/**
 * Tracking of the fans club as a viewer meets it in the room; each call sends one event through
 * [LiveTrack].
 */
object AnalyticsTracker {
    @JvmStatic
    fun giftTabChange(roomId: Any?, userId: Any?, fansTab: Boolean) =
        LiveTrack.send("gift_tab_change", "room_id" to roomId, "user_id" to userId, "fans_tab" to fansTab)

    @JvmStatic
    fun trackCyvaLiaImpression(roomId: Any?, hostId: Any?, roomSource: Any?) =
        LiveTrack.send("fans_club_impression", "room_id" to roomId, "host_id" to hostId, "room_source" to roomSource)

    @JvmStatic
    fun trackCyvaLiaClick(roomId: Any?, hostId: Any?, closed: Boolean) =
        LiveTrack.send("fans_club_click", "room_id" to roomId, "host_id" to hostId, "closed" to closed)

    @JvmStatic
    fun trackJoinClick(roomId: Any?, hostId: Any?) =
        LiveTrack.send("fans_club_join_click", "room_id" to roomId, "host_id" to hostId)
}
