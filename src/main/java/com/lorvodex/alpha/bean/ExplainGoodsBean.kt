/*
 * Gson-mapped payload pairing an integer type with the goods list read from the item_info key.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class ExplainGoodsBean(
    @SerializedName("type")
    val type: Int,
    @SerializedName("item_info")
    val result: List<GoodsBean>
)
