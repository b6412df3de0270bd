package com.lorvodex.alpha.im.msg.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage

/** The host took the room's coupon back (message type 76). */
class AlphaImCouponCancelMessage(
    @SerializedName("live_coupon_info") val liveCouponInfo: AlphaImCouponInfo? = null
) : AlphaBaseImMessage(76)
