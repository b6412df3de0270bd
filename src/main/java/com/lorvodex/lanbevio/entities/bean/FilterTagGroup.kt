/*
 * Maps one filter group from the server into a model whose constructor defaults cover missing
 * fields. The masked constructor takes each argument's default where its bit is set and otherwise
 * passes the argument through unchanged, nulls included, since most fields here are nullable. For
 * example, mask 8 with a null type gives SINGLE, while mask 0 keeps the null type.
 */
package com.lorvodex.lanbevio.entities.bean

import com.google.gson.annotations.SerializedName

/**
 * A group of filter tags as the API server gives it. type tells how many tags may be chosen
 * (NO_SELECTED, SINGLE or MULTI, at most maxSelected); foldGroup shows the group folded.
 */
data class FilterTagGroup(
    val id: String? = "",
    val title: String? = "",
    var selected: Boolean = false,
    val type: String? = SINGLE,
    @SerializedName("fold_group") var foldGroup: Boolean = false,
    var invisible: Boolean = false,
    @SerializedName("filter_tags") var filterTags: List<FilterTag>? = null,
    @SerializedName("max_selected") var maxSelected: Int = 0,
    @SerializedName("word_request_id") val wordRequestId: String? = ""
) {
    /** The form that Java callers use for default arguments (bit 1 id ... bit 256 wordRequestId). */
    constructor(
        id: String?, title: String?, selected: Boolean, type: String?, foldGroup: Boolean, invisible: Boolean,
        filterTags: List<FilterTag>?, maxSelected: Int, wordRequestId: String?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) "" else id,
        if (mask and 2 != 0) "" else title,
        if (mask and 4 != 0) false else selected,
        if (mask and 8 != 0) SINGLE else type,
        if (mask and 16 != 0) false else foldGroup,
        if (mask and 32 != 0) false else invisible,
        if (mask and 64 != 0) null else filterTags,
        if (mask and 128 != 0) 0 else maxSelected,
        if (mask and 256 != 0) "" else wordRequestId
    )

    /**
     * These are plain vals, not const, so Java reads them through the companion's getters.
     */
    companion object {
        /** Tags that only show, none can be chosen. */
        val NO_SELECTED = "no_selected"
        // Also the type default of both constructors.
        val SINGLE = "single"
        val MULTI = "multi"
    }
}
