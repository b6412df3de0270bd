package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * 猜你想搜
 */
data class NoteRecommendInfo(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("queries")
        val recommendQueries: List<SearchWordRequest> = listOf(),
        val pos: Int = 0
)
