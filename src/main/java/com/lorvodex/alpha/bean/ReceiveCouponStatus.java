package com.lorvodex.alpha.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 优惠券领取状态状态
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ReceiveCouponStatus {
}
