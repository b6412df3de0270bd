/*
 * Models one goods entry in search results, with snake_case JSON keys mapped onto camelCase
 * properties through SerializedName.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.pages.sku.entities.SkuRankInfo

/**
 * Every property is var with a default; rankInfo alone is nullable and starts null, while
 * totalScore starts at 0f.
 */
data class SearchGoodsItem(
    var id: String = "",
    var title: String = "",
    var desc: String = "",
    @SerializedName("price_desc") var priceDesc: String = "",
    var image: String = "",
    var link: String = "",
    @SerializedName("rank_info") var rankInfo: SkuRankInfo? = null,
    @SerializedName("total_score") var totalScore: Float = 0f,
    @SerializedName("goods_keyword") var goodKeyword: String = ""
)
