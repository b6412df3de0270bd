/*
 * Integer constants for goods sources, goods kinds and live coupon types. Values repeat across
 * groups: TYPE_XINGYIN_SOURCE and TYPE_TELRORIO_GOODS are both 1, so a value only has meaning
 * within its own group.
 */
package com.lorvodex.alpha.bean;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * 商品类型
 */
public final class GoodsBeanKt {

    /**
     * 后台来源的商品
     */
    public static final int TYPE_XINGYIN_SOURCE = 1;

    /**
     * 淘宝来源的商品
     */
    public static final int TYPE_TAOBAO_SOURCE = 2;

    /**
     * 主播设置商品
     */
    public static final int TYPE_TELRORIO_GOODS = 1;

    /**
     * 店铺商品
     */
    public static final int TYPE_SHOP_GOODS = 2;

    /**
     * 小程序商品
     */
    public static final int TYPE_SMALL_PROGRAM = 3;

    /**
     * Coupon types counted as live exclusive; only 2, the same value as
     * LIVE_COUPON_TELRORIO_EXCLUSIVE.
     */
    public static final ArrayList<Integer> liveExclusiveCoupon = CollectionsKt.arrayListOf(new Integer[]{2});

    public static final int LIVE_COUPON_TELRORIO_NORMAL = 1;

    public static final int LIVE_COUPON_TELRORIO_EXCLUSIVE = 2;

    public static final int LIVE_GOODS_DIRECTION = 3;

    /**
     * Returns the shared mutable list itself, so any change a caller makes is seen by every other
     * user.
     */
    public static final ArrayList<Integer> getLiveExclusiveCoupon() {
        return liveExclusiveCoupon;
    }
}
