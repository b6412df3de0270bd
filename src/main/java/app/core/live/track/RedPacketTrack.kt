/*
 * Holds one prefix fixed at construction and prepends it to every action name, so the same
 * functions serve both sides; every field goes through LiveTrack.send, which drops null values.
 */
package app.core.live.track

/**
 * The red packet events of the live room, as the viewer's side sends them and, under the "host_"
 * prefix, the host's side; each call sends one event through [LiveTrack].
 */
abstract class RedPacketTrack(private val prefix: String) {

    /**
     * type defaults to null, so a call without it sends no type field; with the host_ prefix the
     * action becomes host_red_packet_click.
     */
    fun trackRedPacketClick(userId: Any?, hostId: Any?, packetId: Any?, type: Any? = null) =
        LiveTrack.send("${prefix}red_packet_click", "user_id" to userId, "host_id" to hostId, "packet_id" to packetId, "type" to type)

    fun trackRedPacketSendClick(userId: Any?, roomId: Any?, amount: Any?, type: Any?) =
        LiveTrack.send("${prefix}red_packet_send_click", "user_id" to userId, "room_id" to roomId, "amount" to amount, "type" to type)

    /**
     * Both overloads send the same action with different fields: this one room and amount, the
     * next host and packet ids.
     */
    fun trackRedPacketSendSuccess(userId: Any?, roomId: Any?, amount: Any?, type: Any?) =
        LiveTrack.send("${prefix}red_packet_send_success", "user_id" to userId, "room_id" to roomId, "amount" to amount, "type" to type)

    fun trackRedPacketSendSuccess(userId: Any?, hostId: Any?, packetId: Any?) =
        LiveTrack.send("${prefix}red_packet_send_success", "user_id" to userId, "host_id" to hostId, "packet_id" to packetId)

    /**
     * finished is a primitive Boolean, so it is always sent, even when false.
     */
    fun trackPacketShow(packetId: Any?, hostId: Any?, amount: Any?, finished: Boolean) =
        LiveTrack.send("${prefix}red_packet_show", "packet_id" to packetId, "host_id" to hostId, "amount" to amount, "finished" to finished)

    fun trackGrabClick(packetId: Any?, hostId: Any?, amount: Any?) =
        LiveTrack.send("${prefix}red_packet_grab_click", "packet_id" to packetId, "host_id" to hostId, "amount" to amount)

    fun trackGrabResult(packetId: Any?, hostId: Any?, amount: Any?, grabbed: Any?) =
        LiveTrack.send("${prefix}red_packet_grab_result", "packet_id" to packetId, "host_id" to hostId, "amount" to amount, "grabbed" to grabbed)
}
