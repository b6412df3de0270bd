/*
 * Data classes for the one-box card, with @SerializedName tying snake_case JSON keys to the
 * fields. The live state, the easter egg and the brand page default to null, and the rest default
 * to empty or zero. followed is the only field that can change after construction.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.UserLiveState

/**
 * The one-box card on top of the note results: a user, a brand, a place, a movie or a tag, with
 * the link it opens, its action button and, for some, an easter egg or a brand page.
 */
data class OneBoxItem(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val desc: String = "",
    @SerializedName("sub_desc") val subDesc: String = "",
    val image: String = "",
    val link: String = "",
    val tag: String = "",
    val action: String = "",
    @SerializedName("show_ar") val showAR: Boolean = false,
    var followed: Boolean = false,
    @SerializedName("red_official_verify_type") val redOfficialVerifyType: Int = 0,
    @SerializedName("track_type") val trackType: String = "",
    val live: UserLiveState? = null,
    @SerializedName("easter_egg") val easterEgg: EasterEggData? = null,
    @SerializedName("brand_page_info") val brandPagerInfo: BrandPageInfo? = null
) {
    /** The easter egg of a one-box: its highlighted word and the immersive animation file. */
    data class EasterEggData(
        val id: String = "",
        val highlight: String = "",
        val immersive: String = ""
    )

    /**
     * The card knows its brand page only by this id, which is empty by default.
     */
    data class BrandPageInfo(val id: String = "")
}
