/*
 * Declares an empty interface with no methods, which CouponPresenter implements.
 */
package coupon;

public interface CouponStateListener {
}
