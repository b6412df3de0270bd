package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * A brand-zone ad of the search results: the user it recommends, its banner, its tag words and
 * the ids that its tracking reports.
 */
data class AdInfo(
    @SerializedName("ads_id") val adsId: String = "",
    @SerializedName("track_id") val trackId: String = "",
    @SerializedName("show_tag") val showTag: Boolean = false,
    @SerializedName("is_tracking") val isTracking: Boolean = false,
    @SerializedName("recommend_user") val recommendUser: RecommendUserInfo = RecommendUserInfo(),
    @SerializedName("banner_info") val bannerInfo: AdsBannerInfo = AdsBannerInfo(),
    val tags: ArrayList<AdsItem> = ArrayList()
)
