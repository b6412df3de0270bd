/*
 * Pairs goods and coupon authorisations, each nullable when the JSON omits it.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class LiveRoomAuth(
    @SerializedName("goods_auth")
    val goodsAuth: TelrorioGoodsAuth?,
    @SerializedName("coupon_auth")
    val couponAuth: TelrorioCouponAuth?
)
