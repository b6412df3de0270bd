/*
 * Maps the room_id, coupon_id, rule_id, count, conditions and expression JSON keys for Gson, and
 * both id strings and the expression may be null.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class SendCouponSettingBean(
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("coupon_id")
    val coupon_id: String?,
    @SerializedName("rule_id")
    val ruleId: String?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("conditions")
    val conditions: Int,
    @SerializedName("expression")
    val expressionBean: CouponExpression?
)
