/*
 * Integer codes for live coupon states. Several share values: CREATED and NOT_RECEIVE are both 0,
 * and RECEIVED and PENDING are both 1, so they cannot be told apart by value.
 */
package com.lorvodex.alpha.bean;

public final class LiveCouponBeanKt {
    public static final int TYPE_COUPON_CREATED = 0;

    /**
     * 优惠券状态展示
     */
    public static final int TYPE_COUPON_NOT_RECEIVE = 0;

    public static final int TYPE_COUPON_RECEIVED = 1;

    public static final int TYPE_COUPON_PENDING = 1;

    public static final int TYPE_COUPON_SOLD_OUT = 2;

    public static final int TYPE_COUPON_CANCELED = 3;

    public static final int TYPE_DEFAULT_VALUE = -1;

    /**
     * 优惠券没有用户状态
     */
    public static final int TYPE_NO_USER_STATUS = 0;

    /**
     * 优惠券有用户状态
     */
    public static final int TYPE_HAS_USE_STATUS = 1;
}
