package com.lorvodex.lanbevio.entities

/**
 * The store's placeholder words, merged into SearchConfigs.store.
 */
data class StoreSearchConfigs(
    val placeholder: List<SearchConfigBean> = ArrayList(),
    @com.google.gson.annotations.SerializedName("word_request_id") val wordRequestId: String = ""
) {
    /** The Kotlin default-argument call as Java callers write it: each set bit of mask takes that argument's default. */
    constructor(placeholder: List<SearchConfigBean>?, wordRequestId: String?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) ArrayList() else placeholder ?: ArrayList(), if (mask and 2 != 0) "" else wordRequestId ?: "")
}
