package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * A spot of a searched image that the server found a thing in, in the image's own pixels; the
 * mapping functions of AnchorMapKt scale it to the screen.
 */
data class AnchorInfo(
    val id: String = "",
    @SerializedName("file_id") val fileId: String = "",
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 0,
    val height: Int = 0
)
