package com.lorvodex.lanbevio.entities.bean

import com.google.gson.annotations.SerializedName

/**
 * A recommended price band of the goods filter ("min_price" to "max_price", with its label);
 * selected while the user has picked it.
 */
data class PriceRange(
    @SerializedName("min_price") val minPrice: String = "",
    @SerializedName("max_price") val maxPrice: String = "",
    val desc: String? = null,
    var selected: Boolean = false
)
