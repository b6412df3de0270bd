package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo

/** The host finished explaining the goods (message type 74). */
class AlphaImGoodsExplainFinishMessage(
    @SerializedName("goods_info") var goodsInfo: MsgGoodsCardInfo? = null
) : AlphaBaseImMessage(74)
