/*
 * Holds one leaderboard entry read from JSON, with snake_case keys mapped by SerializedName; only
 * type lacks a default.
 */
package app.search.rank

import com.google.gson.annotations.SerializedName

data class BillboardData(
    val desc: String? = null,
    val image: String? = null,
    @SerializedName("image_info")
    val imageInfo: ImageInfo? = null,
    @SerializedName("leaderboard_name")
    val leaderboardName: String? = null,
    val link: String? = null,
    val title: String? = null,
    val type: String,
    val id: String = "",
    val watermark: String? = null,
) {
    /**
     * Gives Gson a no-argument constructor, so missing fields keep their defaults.
     */
    private constructor() : this(type = "")
}
