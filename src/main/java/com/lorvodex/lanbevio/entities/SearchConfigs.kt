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
    @SerializedName("word_request_id") val wordRequestId: String = "",
    /** How the placeholder words rotate in the search box. */
    val config: SearchCarouselConfig? = null
) {
    /** The Kotlin default-argument call as Java callers write it: each set bit of mask takes that argument's default. */
    constructor(home: List<SearchConfigBean>?, explore: List<SearchConfigBean>?, sem: List<SearchConfigBean>?, invisible: List<SearchConfigBean>?,
                store: List<SearchConfigBean>?, wordRequestId: String?, config: SearchCarouselConfig?, mask: Int, marker: Any?) :
        this(home, explore, sem, invisible, store, if (mask and 32 != 0) "" else wordRequestId ?: "", config)

    /** Every word of every list, in the order above. */
    val allConfigs: List<SearchConfigBean>
        get() = listOfNotNull(home, explore, sem, invisible, store).flatten()
}
