/*
 * Carries a title, recommended SearchKeyword queries and their word request id as one
 * SearchPageItem.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class CommunityRecommendQueriesItem(
    var queries: List<SearchKeyword>? = emptyList(),
    @SerializedName("word_request_id")
    val wordRequestId: String = "",
    var title: String = ""
) : SearchPageItem()
