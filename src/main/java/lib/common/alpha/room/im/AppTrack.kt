/*
 * Each method sends one named event through LiveTrack with its parameters as key-value pairs.
 * Values, including a null userId, are passed as they are.
 */
package lib.common.alpha.room.im

import app.core.live.track.LiveTrack

/** The host room's own events: heartbeats, entering, going to the background, shares, users. */
object AppTrack {
    /**
     * isFirst separates the room's first heartbeat from later ones, under the key "first".
     */
    fun trackHeartbeat(isFirst: Boolean, roomId: String) =
        LiveTrack.send("host_heartbeat", "room_id" to roomId, "first" to isFirst)

    fun trackRoomEnter() = LiveTrack.send("host_room_enter")

    fun trackFirstEnter() = LiveTrack.send("host_room_first_enter")

    fun onBackgroundChanged(isBackground: Boolean) =
        LiveTrack.send("host_background", "background" to isBackground)

    fun trackUserEvent(userId: String?) = LiveTrack.send("host_user_event", "user_id" to userId)

    fun trackShareSuccess() = LiveTrack.send("host_share_success")
}
