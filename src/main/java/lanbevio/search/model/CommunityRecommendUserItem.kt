/*
 * A search result item that recommends a user, with a reason string and that user's notes, as
 * mapped by Gson.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.entities.SearchNoteItem

data class CommunityRecommendUserItem(
    @SerializedName("user")
    var user: SearchUser? = null,
    @SerializedName("reason")
    var reason: String = "",
    @SerializedName("notes")
    var notes: List<SearchNoteItem>? = null
) : BaseSearchItem()
