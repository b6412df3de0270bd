/*
 * Holds one trending-board entry, whose title Gson reads from the JSON key display_title.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class TrendingBoardItem(
    @SerializedName("display_title") val title: String = "",
    val icon: String = "",
    val query: String = "",
    val link: String = "",
    var wordRequestId: String = ""
) {

    override fun toString(): String {
        return "SnsTrendingBoardItem(title=$title, icon=$icon, query=$query, link=$link, wordRequestId=$wordRequestId)"
    }

}
