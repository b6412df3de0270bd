package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/**
 * One coupon of the host's coupon list; opened is the list's own expanded state.
 */
data class CouponListItemInfo(
    @SerializedName("coupon_id") val couponId: String? = null,
    @SerializedName("rule_id") val ruleId: String? = null,
    /** The send in progress for this coupon, null when none runs. */
    @SerializedName("send_id") var sendCouponId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("desc_list") val descList: List<String>? = null,
    @SerializedName("stock") val stock: Int = 0,
    @SerializedName("time_desc") val timeDesc: String? = null,
    @SerializedName("type_desc") val typeDesc: String? = null,
    var isOpened: Boolean = false
)
