package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/** A PK between two hosts began: the inviting and the invited host; pkType 0 gifts, else likes. */
class AlphaImPKNotifyMessage(
    var sender: MsgSenderProfile? = null,
    var receiver: MsgSenderProfile? = null,
    @SerializedName("pk_type") var pkType: Int = 0
) : AlphaBaseImMessage(64)
