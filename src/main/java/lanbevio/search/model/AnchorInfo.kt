package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * A spot of a searched image that the server found a thing in, in the image's own pixels; the
 * mapping functions of AnchorMapKt scale it to the screen.
 */
data class AnchorInfo(
    val id: String = "",
    @SerializedName("file_id") val fileId: String = "",
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var isSelect: Boolean = false
) {
    /** An anchor that starts at the image's top-left corner and spans its whole (mapped) width. */
    fun isFull() = x <= 0 && y <= 0 && width >= lib.core.utils.screen.ScreenUtils.getScreenWidth()
}
