package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/**
 * Describes how a rank entrance looks and where it links, as parsed from JSON, and each field has
 * an empty default.
 */
data class GoodsRankEntranceConfig(
    @SerializedName("icon_url") val iconUrl: String = "",
    @SerializedName("bg_color") val bgColors: List<String> = emptyList(),
    @SerializedName("text_color") val textColor: String = "",
    @SerializedName("deeplink") val deeplink: String = "",
)
