/*
 * Data model of an ad's recommended user, with a mutable follow flag.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * The user (or store, user type 3) that an ad card of the search results recommends; followed
 * changes when the user is followed or unfollowed from the card.
 */
data class RecommendUserInfo(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val link: String = "",
    @SerializedName("user_type") val userType: Int = 0,
    var followed: Boolean = false
) {
    var isFollowed: Boolean
        get() = followed
        @JvmName("setIsFollowed") set(value) { followed = value }
}
