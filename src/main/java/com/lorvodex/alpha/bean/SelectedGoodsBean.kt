package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/**
 * The goods the host picked for the room, which one is explained now, and the coupon state.
 */
data class SelectedGoodsBean(
    @SerializedName("goods") val result: MutableList<GoodsBean>? = null,
    @SerializedName("has_explain") val hasExplain: Boolean = false,
    @SerializedName("explain_index") val explainIndex: Int = -1,
    @SerializedName("coupon_status") val couponStatus: CouponStatus? = null,
    @SerializedName("message") val message: String? = null
)

/** The newcomer coupon tip over the room's goods: whether the viewer has one, and its text. */
data class CouponStatus(
    @SerializedName("has_coupon") val hasCoupon: Boolean = false,
    @SerializedName("desc") val desc: String = ""
)
