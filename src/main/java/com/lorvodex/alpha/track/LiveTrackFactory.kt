/*
 * Stateless event senders for the audience room. Every method hands its arguments unchanged to
 * LiveTrack.send under a fixed event name, with the room id first and, where present, the host id
 * next. Nothing is checked or cached, so an empty id is sent as it is.
 */
package com.lorvodex.alpha.track

import app.core.live.track.LiveTrack

/**
 * Tracking of the viewer's actions in the audience room (tools, chat, swipes, red packets,
 * recharge); each call sends one event through [LiveTrack].
 */
object LiveTrackFactory {
    /**
     * isGoodsPlayBack defaults to false, so Kotlin callers that omit it report a tap outside
     * playback. Java callers must pass every argument, because there is no JvmOverloads here.
     */
    @JvmStatic
    fun trackToolClick(roomId: String, hostId: String, tool: String, isGoodsPlayBack: Boolean = false) =
        LiveTrack.send("tool_click", "room_id" to roomId, "host_id" to hostId, "tool" to tool, "goods_playback" to isGoodsPlayBack)

    @JvmStatic
    fun trackChatClick(roomId: String, hostId: String) =
        LiveTrack.send("chat_click", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackInputConfirm(roomId: String, hostId: String) =
        LiveTrack.send("input_confirm", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackCommentSend(roomId: String, hostId: String) =
        LiveTrack.send("comment_send", "room_id" to roomId, "host_id" to hostId)

    /**
     * Carries only the room id, unlike the other events here.
     */
    @JvmStatic
    fun trackExitRecommendShow(roomId: String) =
        LiveTrack.send("exit_recommend_show", "room_id" to roomId)

    @JvmStatic
    fun trackRedPacketIconShow(roomId: String, hostId: String) =
        LiveTrack.send("red_packet_icon_show", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackRedPacketIconClick(roomId: String, hostId: String) =
        LiveTrack.send("red_packet_icon_click", "room_id" to roomId, "host_id" to hostId)

    /**
     * Impression and click take the same text, so a shown greeting can be matched to its tap.
     */
    @JvmStatic
    fun trackSayHiImpression(roomId: String, hostId: String, text: String) =
        LiveTrack.send("say_hi_impression", "room_id" to roomId, "host_id" to hostId, "text" to text)

    @JvmStatic
    fun trackSayHiClick(roomId: String, hostId: String, text: String) =
        LiveTrack.send("say_hi_click", "room_id" to roomId, "host_id" to hostId, "text" to text)

    /** The room came back into view after a swipe; hiddenMs is how long it was swiped away. */
    @JvmStatic
    fun trackSwipeLeft(roomId: String, hostId: String, hiddenMs: Long) =
        LiveTrack.send("swipe_left", "room_id" to roomId, "host_id" to hostId, "hidden_ms" to hiddenMs)

    /**
     * Unlike the left swipe, this event sends no hidden time.
     */
    @JvmStatic
    fun trackSwipeRight(roomId: String, hostId: String) =
        LiveTrack.send("swipe_right", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackChooseAmountShow(roomId: String, hostId: String) =
        LiveTrack.send("choose_amount_show", "room_id" to roomId, "host_id" to hostId)

    /**
     * amount, like orderId below, may be null and is then handed to LiveTrack as null.
     */
    @JvmStatic
    fun trackChooseAmountSelect(roomId: String, hostId: String, amount: String?) =
        LiveTrack.send("choose_amount_select", "room_id" to roomId, "host_id" to hostId, "amount" to amount)

    /**
     * The pay and result events carry the same order id, so the start and the outcome of one
     * payment can be paired.
     */
    @JvmStatic
    fun trackRechargePay(roomId: String, hostId: String, orderId: String?) =
        LiveTrack.send("recharge_pay", "room_id" to roomId, "host_id" to hostId, "order_id" to orderId)

    @JvmStatic
    fun trackRechargeResult(roomId: String, hostId: String, orderId: String?) =
        LiveTrack.send("recharge_result", "room_id" to roomId, "host_id" to hostId, "order_id" to orderId)
}
