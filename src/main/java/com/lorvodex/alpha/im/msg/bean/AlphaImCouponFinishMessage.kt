package com.lorvodex.alpha.im.msg.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage

/** The room's coupon is all taken or over (message type 77). */
class AlphaImCouponFinishMessage(
    @SerializedName("live_coupon_info") val liveCouponInfo: AlphaImCouponInfo? = null
) : AlphaBaseImMessage(77)
