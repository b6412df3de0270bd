/*
 * Holds a top description and its newcomer coupons, both empty by default.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class NewcomerCouponInfo(
    @SerializedName("top_desc")
    val desc: String = "",
    @SerializedName("coupons")
    val coupons: List<NewcomerCouponItemInfo> = emptyList()
)
