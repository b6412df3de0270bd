package app.core.live.track

/**
 * Tracking of the live room as its host runs it (room entry and end, clicks, beauty filter) and of
 * the red packets the host side sees; each call sends one event through [LiveTrack].
 */
object AudienceTracker {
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

    @JvmStatic
    fun trackRedPacketClick(userId: Any?, hostId: Any?, packetId: Any?, type: Any? = null) =
        LiveTrack.send("host_red_packet_click", "user_id" to userId, "host_id" to hostId, "packet_id" to packetId, "type" to type)

    @JvmStatic
    fun trackRedPacketSendClick(userId: Any?, roomId: Any?, amount: Any?, type: Any?) =
        LiveTrack.send("host_red_packet_send_click", "user_id" to userId, "room_id" to roomId, "amount" to amount, "type" to type)

    @JvmStatic
    fun trackRedPacketSendSuccess(userId: Any?, roomId: Any?, amount: Any?, type: Any?) =
        LiveTrack.send("host_red_packet_send_success", "user_id" to userId, "room_id" to roomId, "amount" to amount, "type" to type)

    @JvmStatic
    fun trackRedPacketSendSuccess(userId: Any?, hostId: Any?, packetId: Any?) =
        LiveTrack.send("host_red_packet_send_success", "user_id" to userId, "host_id" to hostId, "packet_id" to packetId)

    @JvmStatic
    fun trackPacketShow(packetId: Any?, hostId: Any?, amount: Any?, finished: Boolean) =
        LiveTrack.send("host_red_packet_show", "packet_id" to packetId, "host_id" to hostId, "amount" to amount, "finished" to finished)

    @JvmStatic
    fun trackGrabClick(packetId: Any?, hostId: Any?, amount: Any?) =
        LiveTrack.send("host_red_packet_grab_click", "packet_id" to packetId, "host_id" to hostId, "amount" to amount)

    @JvmStatic
    fun trackGrabResult(packetId: Any?, hostId: Any?, amount: Any?, grabbed: Any?) =
        LiveTrack.send("host_red_packet_grab_result", "packet_id" to packetId, "host_id" to hostId, "amount" to amount, "grabbed" to grabbed)
}
