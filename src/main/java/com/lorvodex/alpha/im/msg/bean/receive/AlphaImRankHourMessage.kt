package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/** A host reached the hour's top three: the host, and desc the text. */
class AlphaImRankHourMessage(
    @SerializedName("user") var user: MsgSenderProfile? = null
) : AlphaBaseImMessage(50)
