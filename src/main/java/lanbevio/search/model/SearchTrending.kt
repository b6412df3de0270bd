/*
 * Holds a titled, typed list of hot words; Gson fills wordRequestId from the JSON key
 * word_request_id, which may be absent.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class SearchTrending(
    val title: String = "",
    val type: String = "",
    val queries: MutableList<HotWord> = mutableListOf(),
    @SerializedName("word_request_id") val wordRequestId: String? = null
) {

    override fun toString(): String {
        return "SnsSearchTrending(title=$title, type=$type, queries=$queries, wordRequestId=$wordRequestId)"
    }

}
