/*
 * Holds one goods operation record as Gson maps it from JSON, pairing integer type and operation
 * codes with nullable item, contract and display fields.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class OperateGoodsBean(
        @SerializedName("type") val type: Int,
        @SerializedName("operate_type") val operateType: Int,
        @SerializedName("item_id") val itemId: String?,
        @SerializedName("contract_id") val contractId: String?,
        @SerializedName("sub_title") val subTitle: String?,
        @SerializedName("goods_image") val goodsImage: String?,
        @SerializedName("goods_desc") val goodsDesc: String?
)
