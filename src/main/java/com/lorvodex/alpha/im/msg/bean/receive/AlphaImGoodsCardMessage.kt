package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo

/** The host shows a goods card to the room (message types 54 and 59). */
class AlphaImGoodsCardMessage(
    @SerializedName("goods_info") var goodsInfo: MsgGoodsCardInfo? = null
) : AlphaBaseImMessage(54)
