package com.lorvodex.alpha.im.msg.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage

/** The host sent a coupon into the room (message type 75). */
class AlphaIMCouponStartMessage(
    @SerializedName("live_coupon_info") val liveCouponInfo: AlphaImCouponInfo? = null
) : AlphaBaseImMessage(75)
