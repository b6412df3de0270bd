package com.lorvodex.lanbevio.search.result.entities

import com.google.gson.annotations.SerializedName

/**
 * A group of the goods filter (as ResultSkuFilterTagGroup), which the server may hide from the
 * filter bar ("invisible").
 */
data class ResultGoodsFilterTagGroup(
    val id: String = "",
    val title: String = "",
    val type: String = ResultNoteFilterTagGroup.SINGLE,
    @SerializedName("fold_group") var foldGroup: Boolean = false,
    val invisible: Boolean = false,
    @SerializedName("filter_tags") var filterTags: List<ResultGoodsFilterTag> = emptyList()
)
