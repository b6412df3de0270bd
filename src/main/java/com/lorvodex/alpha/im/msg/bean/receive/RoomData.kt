package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.bean.ExplainGoodsBean
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/**
 * The room's figures that a refresh message brings: viewers (the first few and the count),
 * whether viewers may shop (viewerShoppingSwitch 1), the goods being explained and whether the
 * jackpot is on.
 */
data class RoomData(
    @SerializedName("member_count") val memberCount: Int = 0,
    @SerializedName("viewer_shopping_switch") val viewerShoppingSwitch: Int = 0,
    @SerializedName("viewers") val viewerBeanList: List<MsgSenderProfile>? = null,
    @SerializedName("explain_goods") val explainGoodsInfo: ExplainGoodsBean? = null,
    @SerializedName("jackpot_boom_time") val isJackpotBoomTime: Boolean = false
)
