/*
 * An autocomplete response that wraps suggestion items with a completion id and a word request id,
 * all empty by default.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class SearchAutoCompleteWrapInfo(
        @SerializedName("search_cpl_id")
        val searchCplId: String = "",
        val items: List<SearchSuggestion> = ArrayList(),
        @SerializedName("word_request_id")
        val wordRequestId: String = ""
)
