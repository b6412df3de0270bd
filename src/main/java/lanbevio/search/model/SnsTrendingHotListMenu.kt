/*
 * Maps the JSON "boards" array to list, alongside the "word_request_id" value.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class SnsTrendingHotListMenu(
    @SerializedName("boards") val list: List<HotListMenu> = emptyList(),
    @SerializedName("word_request_id") val wordRequestId: String = "",
)
