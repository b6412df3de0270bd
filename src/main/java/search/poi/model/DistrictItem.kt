package search.poi.model

import com.google.gson.annotations.SerializedName

/**
 * A child filter item (district) under a parent CityInfo, keyed by parent_id.
 */
data class DistrictItem(
    val id: String = "",
    val name: String = "",
    @SerializedName("parent_id") val parent_id: String = "",
    @SerializedName("is_all") val isAll: Boolean = false,
    var isSelected: Boolean = false,
)
