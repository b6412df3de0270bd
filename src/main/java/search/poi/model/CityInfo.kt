package search.poi.model

import com.google.gson.annotations.SerializedName

/**
 * A city (or a parent filter item) of the POI filters; parent_id is the city a district belongs to,
 * equal to id for a city itself. isSelected is set on the client from the chosen filter.
 */
data class CityInfo(
    val id: String = "",
    val name: String = "",
    @SerializedName("parent_id") val parent_id: String = "",
    val type: String = "",
    val count: String = "",
    @SerializedName("is_all") val isAll: Boolean = false,
    var isSelected: Boolean = false,
) {
    /** Java's form of the defaults: an argument whose bit is set in mask comes as null or false. */
    constructor(id: String?, name: String?, parent_id: String?, type: String?, count: String?, isAll: Boolean, isSelected: Boolean, mask: Int, marker: Any?) :
        this(id ?: "", name ?: "", parent_id ?: "", type ?: "", count ?: "", isAll, isSelected)
}
