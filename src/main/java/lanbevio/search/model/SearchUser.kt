package lanbevio.search.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.UserLiveState

/**
 * A user row of the search results, as the API server gives it: who the user is, whether the
 * current user follows them, their verify type and live room.
 */
data class SearchUser @JvmOverloads constructor(
    val id: String = "",
    val image: String = "",
    var followed: Boolean = false,
    val nickname: String = "",
    val desc: String = "",
    @SerializedName("sub_title") val subTitle: String = "",
    @SerializedName("red_official_verify_type") val redOfficialVerifiedType: Int = 0,
    @SerializedName("red_id") val redId: String = "",
    val link: String = "",
    val live: UserLiveState? = null,
    @SerializedName("track_id") val trackId: String = ""
)
