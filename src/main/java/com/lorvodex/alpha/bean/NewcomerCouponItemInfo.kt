/*
 * Describes one newcomer coupon from JSON. Every field is a string, including amount, and each is
 * empty by default.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class NewcomerCouponItemInfo(
    @SerializedName("coupon_id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("time_desc")
    val timeDesc: String = "",
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("type_desc")
    val typeDesc: String = ""
)
