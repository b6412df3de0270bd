package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/** Whether the host may send coupons in the room. */
data class TelrorioCouponAuth(@SerializedName("has_auth") val hasAuth: Boolean = false)
