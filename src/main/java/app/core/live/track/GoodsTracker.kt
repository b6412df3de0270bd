/*
 * goods_impression, goods_click and goods_select send the item fields plus panel_type, read from
 * the shared type property at the moment each call runs, while the playback functions send only
 * room, host and item or goods ids. Every field goes through LiveTrack.send, which omits nulls;
 * position, price and explaining are primitives and so are always sent.
 */
package app.core.live.track

/**
 * Tracking of the goods shown in a live room and of the recorded explanations (playback) of them;
 * each call sends one event through [LiveTrack]. [type] (set by the goods panel) goes with every
 * goods event.
 */
object GoodsTracker {
    /**
     * Gives Java code the object instance, for example to read or set type.
     */
    @JvmField
    val instance: GoodsTracker = this

    /**
     * Not part of any argument list: whatever value is set when a goods call runs is the one sent,
     * so it has to be set before tracking; it starts at 0.
     */
    var type: Int = 0

    /**
     * The impression has no session_id, which click and select carry, and it sends price before
     * explaining rather than after goods_type.
     */
    @JvmStatic
    fun trackGoodsImpression(roomId: Any?, hostId: Any?, itemId: Any?, position: Int, couponTrackId: Any?, price: Float,
                             explaining: Boolean, goodsType: Any?, roomSource: Any?, source: Any?, sellerRole: Any?) =
        LiveTrack.send("goods_impression", "room_id" to roomId, "host_id" to hostId, "item_id" to itemId, "position" to position,
            "coupon_track_id" to couponTrackId, "price" to price, "explaining" to explaining, "goods_type" to goodsType,
            "room_source" to roomSource, "source" to source, "seller_role" to sellerRole, "panel_type" to type)

    @JvmStatic
    fun trackGoodsClick(roomId: Any?, hostId: Any?, itemId: Any?, position: Int, couponTrackId: Any?, explaining: Boolean,
                        goodsType: Any?, price: Float, sessionId: Any?, roomSource: Any?, source: Any?, sellerRole: Any?) =
        LiveTrack.send("goods_click", "room_id" to roomId, "host_id" to hostId, "item_id" to itemId, "position" to position,
            "coupon_track_id" to couponTrackId, "explaining" to explaining, "goods_type" to goodsType, "price" to price,
            "session_id" to sessionId, "room_source" to roomSource, "source" to source, "seller_role" to sellerRole, "panel_type" to type)

    @JvmStatic
    fun trackGoodsSelect(roomId: Any?, hostId: Any?, itemId: Any?, position: Int, couponTrackId: Any?, explaining: Boolean,
                         goodsType: Any?, price: Float, sessionId: Any?, roomSource: Any?, source: Any?, sellerRole: Any?) =
        LiveTrack.send("goods_select", "room_id" to roomId, "host_id" to hostId, "item_id" to itemId, "position" to position,
            "coupon_track_id" to couponTrackId, "explaining" to explaining, "goods_type" to goodsType, "price" to price,
            "session_id" to sessionId, "room_source" to roomSource, "source" to source, "seller_role" to sellerRole, "panel_type" to type)

    /**
     * Unlike the other playback events this one keys on user_id and item_id rather than host_id
     * and goods_id.
     */
    @JvmStatic
    fun trackPlayback(userId: Any?, roomId: Any?, itemId: Any?) =
        LiveTrack.send("goods_playback_click", "user_id" to userId, "room_id" to roomId, "item_id" to itemId)

    /**
     * playback_click, playback_start, playback_duration and playback_back_to_live all key on room,
     * host and goods_id; the duration goes out under the plain key duration.
     */
    @JvmStatic
    fun trackPlayBackClick(roomId: Any?, hostId: Any?, goodsId: Any?) =
        LiveTrack.send("playback_click", "room_id" to roomId, "host_id" to hostId, "goods_id" to goodsId)

    @JvmStatic
    fun trackPlayBackStart(roomId: Any?, hostId: Any?, goodsId: Any?) =
        LiveTrack.send("playback_start", "room_id" to roomId, "host_id" to hostId, "goods_id" to goodsId)

    /** [durationMs]: how long the playback ran. */
    @JvmStatic
    fun trackPlayBackDuration(roomId: Any?, hostId: Any?, goodsId: Any?, durationMs: Int) =
        LiveTrack.send("playback_duration", "room_id" to roomId, "host_id" to hostId, "goods_id" to goodsId, "duration" to durationMs)

    @JvmStatic
    fun trackBackToLive(roomId: Any?, hostId: Any?, goodsId: Any?) =
        LiveTrack.send("playback_back_to_live", "room_id" to roomId, "host_id" to hostId, "goods_id" to goodsId)
}
