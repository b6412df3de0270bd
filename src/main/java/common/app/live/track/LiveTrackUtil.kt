/*
 * Each function passes its three ids on unchanged, nulls included, as the room_id, host_id and
 * coupon_id pairs of one LiveTrack.send call; only the event name differs between them.
 */
package common.app.live.track

import app.core.live.track.LiveTrack

/**
 * Tracking of the newcomer coupon a first-time viewer is offered in a room; each call sends one
 * event through [LiveTrack].
 */
object LiveTrackUtil {
    fun trackImpression(roomId: Any?, hostId: Any?, couponId: Any?) =
        LiveTrack.send("newcomer_coupon_impression", "room_id" to roomId, "host_id" to hostId, "coupon_id" to couponId)

    fun trackUseClick(roomId: Any?, hostId: Any?, couponId: Any?) =
        LiveTrack.send("newcomer_coupon_use", "room_id" to roomId, "host_id" to hostId, "coupon_id" to couponId)

    fun trackCloseClick(roomId: Any?, hostId: Any?, couponId: Any?) =
        LiveTrack.send("newcomer_coupon_close", "room_id" to roomId, "host_id" to hostId, "coupon_id" to couponId)
}
