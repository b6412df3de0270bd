/*
 * Holds the single Long that Gson reads from the send_id key.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class SendCouponResultBean(
    @SerializedName("send_id")
    val sendCouponId: Long
)
