package app.core.alpha.event;

/**
 * Posted on EventBus when the condition of the open coupon has been met, so the coupon dialog
 * picks it.
 */
public final class CouponEvent {
}
