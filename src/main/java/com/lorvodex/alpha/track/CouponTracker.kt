/*
 * Stateless event senders: each method passes its arguments straight to LiveTrack.send under a
 * fixed event name. The parameters are typed Any?, so callers may hand over ids as numbers,
 * strings or null. Follow and tip events identify the viewer by user id, while entrance and
 * message events carry the host id instead.
 */
package com.lorvodex.alpha.track

import app.core.live.track.LiveTrack

/**
 * Tracking of the live room's coupons as its viewer sees them; each call sends one event through
 * [LiveTrack].
 */
object CouponTracker {
    /**
     * Exposure and click carry the same fields and differ only in event name, so one coupon's view
     * and tap can be matched by user, room and conditions.
     */
    @JvmStatic
    fun trackExposure(userId: Any?, roomId: Any?, conditions: Int) =
        LiveTrack.send("coupon_exposure", "user_id" to userId, "room_id" to roomId, "conditions" to conditions)

    @JvmStatic
    fun trackClick(userId: Any?, roomId: Any?, conditions: Int) =
        LiveTrack.send("coupon_click", "user_id" to userId, "room_id" to roomId, "conditions" to conditions)

    @JvmStatic
    fun trackFollow(userId: Any?, roomId: Any?) =
        LiveTrack.send("coupon_follow", "user_id" to userId, "room_id" to roomId)

    @JvmStatic
    fun trackCouponEntranceShow(roomId: Any?, hostId: Any?) =
        LiveTrack.send("coupon_entrance_show", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackCouponEntranceClick(roomId: Any?, hostId: Any?) =
        LiveTrack.send("coupon_entrance_click", "room_id" to roomId, "host_id" to hostId)

    @JvmStatic
    fun trackCouponTipShow(userId: Any?, roomId: Any?) =
        LiveTrack.send("coupon_tip_show", "user_id" to userId, "room_id" to roomId)

    @JvmStatic
    fun trackCouponTipClose(userId: Any?, roomId: Any?) =
        LiveTrack.send("coupon_tip_close", "user_id" to userId, "room_id" to roomId)

    @JvmStatic
    fun trackCouponMsgClick(roomId: Any?, hostId: Any?) =
        LiveTrack.send("coupon_msg_click", "room_id" to roomId, "host_id" to hostId)
}
