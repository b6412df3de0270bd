package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * 商城的热搜
 */
data class StoreSearchTrending(
    @SerializedName("trending") val trendingWrap: StoreSearchQueries? = null,
    val category: StoreSearchCategories? = null,
    @SerializedName("word_request_id") val wordRequestId: String? = null
)
