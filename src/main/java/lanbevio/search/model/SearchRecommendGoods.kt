/*
 * Gson model of recommended goods: a model type plus a nullable seller list (key vendors), brand
 * zone ad (key ads) and surprise info.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class SearchRecommendGoods(
    @SerializedName("model_type")
    val modelType: String,
    @SerializedName("vendors")
    val sellers: List<SellerInfo>?,
    @SerializedName("ads")
    val brandZoneInfo: AdInfo?,
    @SerializedName("surprise_info")
    val surpriseInfo: SurpriseInfo?
)
