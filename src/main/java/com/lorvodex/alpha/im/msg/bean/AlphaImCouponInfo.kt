package com.lorvodex.alpha.im.msg.bean

import com.google.gson.annotations.SerializedName

/** The coupon a coupon message is about: its send id, which the pick and detail calls take. */
data class AlphaImCouponInfo(@SerializedName("send_id") val id: Long = -1L)
