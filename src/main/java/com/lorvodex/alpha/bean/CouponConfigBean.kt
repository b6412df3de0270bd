/*
 * Parsed by Gson; missing keys read as no conditions, a zero count and false.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/** The conditions a host may put on a coupon sent in the room. */
data class CouponConfigBean(
    @SerializedName("conditions") val conditions: List<CouponCondition>? = null,
    @SerializedName("max_count") val maxCount: Int = 0,
    /** Whether the host has a fans club, so that "fans only" may be chosen. */
    @SerializedName("has_fans_group") val hasCyvaLia: Boolean = false
) {
    /**
     * One condition to pick from: its type code and the text shown for it.
     */
    data class CouponCondition(@SerializedName("type") val type: Int = 0, @SerializedName("desc") val desc: String? = null)
}
