package com.lorvodex.alpha.im.msg.bean.common

import com.google.gson.annotations.SerializedName

/**
 * The goods card that a live room message asks to show: the goods and the contract and item it
 * opens.
 */
data class MsgGoodsCardInfo(
    @SerializedName("goods_id") val goodsId: String = "",
    @SerializedName("contract_id") val contractId: String = "",
    @SerializedName("item_id") val itemId: String = ""
)
