/*
 * Describes a point of interest by id, name and coordinates, with poi_id read through Gson's
 * SerializedName.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an item built without values has empty strings and zero
 * coordinates.
 */
data class LocalFeedPoi(
    @SerializedName("poi_id") val poiId: String = "", // poi_id
    val name: String = "",
    val latitude: Float = 0.0f,                        // 纬度
    val longitude: Float = 0.0f                        // 经度
)
