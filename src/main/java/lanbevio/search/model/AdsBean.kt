/*
 * Gson data model of an ad card. adsType maps modelType to a SearchCardType, and only the payload
 * that matches it among the nullable note, bannerInfo and goodsInfo is expected to be filled.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.entities.ResultNoteGoodAdInfo
import com.lorvodex.lanbevio.entities.SearchNoteItem

/**
 * An ad card among the note results: a note, a banner or goods, as its model type says.
 */
data class AdsBean(
    @SerializedName("ads_id") val adsId: String = "",
    @SerializedName("track_id") val trackId: String = "",
    @SerializedName("show_tag") val showTag: Boolean = false,
    @SerializedName("is_tracking") val isTracking: Boolean = false,
    @SerializedName("model_type") val modelType: String = "",
    val note: SearchNoteItem? = null,
    @SerializedName("banner_info") val bannerInfo: SearchNoteItem.BannerInfo? = null,
    @SerializedName("goods_info") val goodsInfo: ResultNoteGoodAdInfo? = null,
    @SerializedName("second_jump_type") val secondJumpType: Int = 0
) {
    /**
     * Only the exact strings "goods" and "banner" match; an empty, unknown or differently cased
     * type falls back to NOTE.
     */
    val adsType: SearchCardType
        get() = when (modelType) {
            "goods" -> SearchCardType.GOODS
            "banner" -> SearchCardType.BANNER
            else -> SearchCardType.NOTE
        }
}
