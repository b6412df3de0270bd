package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** The sky wheel began its boom time. */
class AlphaImSkyWheelBoomStart(
    @SerializedName("sky_wheel") var skyWheelInfo: SkyWheelInfo? = null
) : AlphaBaseImMessage(85)
