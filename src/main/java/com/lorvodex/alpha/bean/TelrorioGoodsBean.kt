/*
 * Holds a goods query result from JSON: the total count, the returned goods and a separate chosen
 * list.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/**
 * chooseGoodsList is a var and can be replaced; both lists are null when absent.
 */
data class TelrorioGoodsBean(
    @SerializedName("total_count")
    val totalCount: Int,  // 结果一共有多少条
    @SerializedName("result")
    val result: MutableList<GoodsBean>?,
    @SerializedName("choose_list")
    var chooseGoodsList: MutableList<GoodsBean>?
)
