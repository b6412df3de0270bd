/*
 * Carries one point-of-interest entry for search results, with display text, an icon, coordinates
 * and an integer cursor, keyed by poi_id.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * Only searchKey is var, so it alone can change after construction; every other field keeps its
 * default or constructed value.
 */
data class LocalFeedPoiSearchItem(
    @SerializedName("poi_id") val poiId: String = "",   // poi_id
    val name: String = "",
    val desc: String = "",
    val icon: String = "",
    var searchKey: String = "",
    val latitude: Float = 0.0f,                        // 纬度
    val longitude: Float = 0.0f,                       // 经度
    val cursor: Int = 0
)
