package com.lorvodex.lanbevio.entities

import com.google.gson.annotations.SerializedName

/**
 * The placeholder words of the search box, one list for each page that opens the search (home,
 * explore, an ad campaign "sem", the hidden box, the store); the store list is filled from the
 * store's own placeholder answer.
 */
data class SearchConfigs(
    var home: List<SearchConfigBean>? = null,
    var explore: List<SearchConfigBean>? = null,
    var sem: List<SearchConfigBean>? = null,
    var invisible: List<SearchConfigBean>? = null,
    var store: List<SearchConfigBean>? = null,
    @SerializedName("word_request_id") val wordRequestId: String = ""
) {
    /** Every word of every list, in the order above. */
    val allConfigs: List<SearchConfigBean>
        get() = listOfNotNull(home, explore, sem, invisible, store).flatten()
}
