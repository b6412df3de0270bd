/*
 * Each function pairs its arguments with field names for LiveTrack.send, which drops null ones;
 * the inherited red packet functions gain the host_ prefix, as in host_red_packet_click.
 */
package app.core.live.track

/**
 * Tracking of the live room as its host runs it (room entry and end, clicks, beauty filter) and of
 * the red packets the host side sees; each call sends one event through [LiveTrack].
 */
object AudienceTracker : RedPacketTrack("host_") {
    /**
     * Lets Java code reach the inherited, non-static red packet functions as
     * AudienceTracker.instance.
     */
    @JvmField
    val instance: AudienceTracker = this

    @JvmStatic
    fun trackEnterRoom(roomId: Any?) = LiveTrack.send("host_enter_room", "room_id" to roomId)

    /** [visitors] is -1 when the room had none counted. */
    @JvmStatic
    fun trackLiveEnd(roomId: Any?, visitors: Any?) =
        LiveTrack.send("host_live_end", "room_id" to roomId, "visitors" to visitors)

    @JvmStatic
    fun trackClick(roomId: Any?, type: Any?) = LiveTrack.send("host_click", "room_id" to roomId, "type" to type)

    @JvmStatic
    fun trackDismiss(roomId: Any?, userId: Any?, filterId: Any?) =
        LiveTrack.send("host_filter_dismiss", "room_id" to roomId, "user_id" to userId, "filter_id" to filterId)
}
