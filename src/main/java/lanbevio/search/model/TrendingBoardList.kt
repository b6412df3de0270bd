/*
 * Holds trending-board entries read from the JSON key items plus a request id, both keeping their
 * empty defaults when absent.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class TrendingBoardList(
    @SerializedName("items") val list: List<TrendingBoardItem> = emptyList(),
    @SerializedName("word_request_id") val wordRequestId: String = ""
) {

    override fun toString(): String {
        return "SnsTrendingBoardList(list=$list, wordRequestId=$wordRequestId)"
    }

}
