/*
 * Describes a red-dot image, its width and height, and a separate dark-mode image URL.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName

data class RedDotInfo(
    @SerializedName("image_url") val image: String = "",
    val width: Int = 0,
    val height: Int = 0,
    @SerializedName("image_url_dark") val darkImage: String = "",
)
