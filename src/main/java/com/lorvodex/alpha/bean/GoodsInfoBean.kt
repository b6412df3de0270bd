package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/** One goods item looked up by id; exist is false when the item is gone. */
data class GoodsInfoBean(
    @SerializedName("exist") val exist: Boolean = false,
    @SerializedName("info") val info: GoodsBean? = null
)
