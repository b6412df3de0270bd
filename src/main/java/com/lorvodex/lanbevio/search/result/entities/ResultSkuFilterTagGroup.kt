package com.lorvodex.lanbevio.search.result.entities

import com.google.gson.annotations.SerializedName

/**
 * A group of SKU filter tags as the API server gives it; type is ResultNoteFilterTagGroup.SINGLE
 * or MULTI, foldGroup shows the group folded; innerInvisible keeps it out of the filter screen.
 */
data class ResultSkuFilterTagGroup(
    val id: String = "",
    val title: String = "",
    val type: String = ResultNoteFilterTagGroup.SINGLE,
    @SerializedName("fold_group") var foldGroup: Boolean = false,
    @SerializedName("filter_tags") var filterTags: List<ResultSkuFilterTag> = emptyList(),
    @SerializedName("inner_invisible") val innerInvisible: Boolean = false
) : java.io.Serializable
