package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/**
 *@Description 可用的支付推广券展示信息
 *@param sendCouponId 观众请求后返回背包优惠券id
 *@param couponId 优惠券全局id
 */

data class AvailableCouponInfo(
    @SerializedName("send_id")
    val sendCouponId:Long,
    @SerializedName("coupon_id")
    val couponId:String?
)
