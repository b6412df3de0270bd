/*
 * Every function turns its arguments into named fields for LiveTrack.send, which omits null
 * values, and the red packet functions inherited from RedPacketTrack keep their bare action names
 * because the prefix is empty, unlike the host_ names AudienceTracker sends. Boolean arguments
 * such as fansMode are primitive, so they are always sent, false included.
 */
package app.core.live.track

/**
 * Tracking of the live room's gift panel, red packets, exit and guide dialogs and room start, as
 * seen by its viewer; each call sends one event through [LiveTrack].
 */
object GiftTracker : RedPacketTrack("") {
    /**
     * gift_impression, gift_click and gift_send_success carry the same four fields, so one gift
     * can be followed from being shown to being sent.
     */
    @JvmStatic
    fun trackGiftImpression(roomId: Any?, hostId: Any?, giftName: Any?, fansMode: Boolean) =
        LiveTrack.send("gift_impression", "room_id" to roomId, "host_id" to hostId, "gift_name" to giftName, "fans_mode" to fansMode)

    @JvmStatic
    fun trackGiftClick(roomId: Any?, hostId: Any?, giftName: Any?, fansMode: Boolean) =
        LiveTrack.send("gift_click", "room_id" to roomId, "host_id" to hostId, "gift_name" to giftName, "fans_mode" to fansMode)

    /**
     * Unlike the other gift events this one names user_id rather than host_id and records
     * from_user.
     */
    @JvmStatic
    fun trackGiftSelect(roomId: Any?, userId: Any?, giftName: Any?, fromUser: Boolean) =
        LiveTrack.send("gift_select", "room_id" to roomId, "user_id" to userId, "gift_name" to giftName, "from_user" to fromUser)

    @JvmStatic
    fun trackGiftSendSuccess(roomId: Any?, hostId: Any?, giftName: Any?, fansMode: Boolean) =
        LiveTrack.send("gift_send_success", "room_id" to roomId, "host_id" to hostId, "gift_name" to giftName, "fans_mode" to fansMode)

    /**
     * page_load, follow and cancel_follow carry only user_id, so a null userId sends the bare
     * action.
     */
    @JvmStatic
    fun trackPageLoad(userId: Any?) = LiveTrack.send("page_load", "user_id" to userId)

    @JvmStatic
    fun trackFollow(userId: Any?) = LiveTrack.send("follow", "user_id" to userId)

    @JvmStatic
    fun trackCancelFollow(userId: Any?) = LiveTrack.send("cancel_follow", "user_id" to userId)

    /**
     * The action is red_packet_send_to_host with packet and host ids and no room id, unlike the
     * room-based events.
     */
    @JvmStatic
    fun trackSendToTelrorio(packetId: Any?, hostId: Any?) =
        LiveTrack.send("red_packet_send_to_host", "packet_id" to packetId, "host_id" to hostId)

    /**
     * Two overloads share this name: three arguments send red_packet_follow_click with the packet
     * owner, two send follow_click for the room.
     */
    @JvmStatic
    fun trackFollowClick(packetId: Any?, hostId: Any?, ownerId: Any?) =
        LiveTrack.send("red_packet_follow_click", "packet_id" to packetId, "host_id" to hostId, "owner_id" to ownerId)

    @JvmStatic
    fun trackFollowClick(roomId: Any?, hostId: Any?) =
        LiveTrack.send("follow_click", "room_id" to roomId, "host_id" to hostId)

    /**
     * Paired with the two-argument trackFollowClick: same room and host fields, action
     * follow_impression instead of follow_click.
     */
    @JvmStatic
    fun trackFollowExposure(roomId: Any?, hostId: Any?) =
        LiveTrack.send("follow_impression", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackPraiseExposure(roomId: Any?, hostId: Any?) =
        LiveTrack.send("praise_impression", "room_id" to roomId, "host_id" to hostId)

    /**
     * Here and in trackCloseClick the action names differ from the function names:
     * exit_dialog_show and exit_dialog_close.
     */
    @JvmStatic
    fun trackShow(roomId: Any?, hostId: Any?) = LiveTrack.send("exit_dialog_show", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackExitClick(roomId: Any?, hostId: Any?) = LiveTrack.send("exit_click", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackFollowAndExitClick(roomId: Any?, hostId: Any?) =
        LiveTrack.send("follow_and_exit_click", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackCloseClick(roomId: Any?, hostId: Any?) = LiveTrack.send("exit_dialog_close", "room_id" to roomId, "host_id" to hostId)

    /**
     * live_start carries only the room and host ids.
     */
    @JvmStatic
    fun trackLiveStart(roomId: Any?, hostId: Any?) = LiveTrack.send("live_start", "room_id" to roomId, "host_id" to hostId)

    /** A tap on a room of the exit recommendation list ([recommendRoomId], its host [hostId]). */
    @JvmStatic
    fun trackRecommendTelrorioClick(roomId: Any?, recommendRoomId: Any?, hostId: Any?, fstatus: Any?, iconType: Any?) =
        LiveTrack.send("recommend_room_click", "room_id" to roomId, "recommend_room_id" to recommendRoomId, "host_id" to hostId, "fstatus" to fstatus, "icon_type" to iconType)

    /**
     * Sends the same five fields as trackRecommendTelrorioClick, so impressions and taps of one
     * recommended room line up.
     */
    @JvmStatic
    fun trackRecommendTelrorioExposure(roomId: Any?, recommendRoomId: Any?, hostId: Any?, fstatus: Any?, iconType: Any?) =
        LiveTrack.send("recommend_room_impression", "room_id" to roomId, "recommend_room_id" to recommendRoomId, "host_id" to hostId, "fstatus" to fstatus, "icon_type" to iconType)

    /** A click on the room's [type] entry (goods_selection ...); [extra] is left out when null. */
    @JvmStatic
    fun trackClick(roomId: Any?, hostId: Any?, type: Any?, extra: Any?, source: Any?) =
        LiveTrack.send("click", "room_id" to roomId, "host_id" to hostId, "type" to type, "extra" to extra, "source" to source)

    /** The call that leaves [extra] out when bit 8 of [mask] is set. */
    @JvmStatic
    fun `trackClick$default`(tracker: GiftTracker, roomId: Any?, hostId: Any?, type: Any?, extra: Any?, source: Any?, mask: Int, marker: Any?) =
        trackClick(roomId, hostId, type, if (mask and 8 != 0) null else extra, source)
}
