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
) {
    /** The form that Java callers use for default arguments (bit 1 minPrice ... bit 8 selected). */
    constructor(minPrice: String?, maxPrice: String?, desc: String?, selected: Boolean, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else minPrice ?: "",
        if (mask and 2 != 0) "" else maxPrice ?: "",
        if (mask and 4 != 0) null else desc,
        if (mask and 8 != 0) false else selected
    )
}
