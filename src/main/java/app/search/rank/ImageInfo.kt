/*
 * Image size and url, with zero sizes when absent.
 */
package app.search.rank

data class ImageInfo(
    val width: Int = 0,
    val height: Int = 0,
    val url: String? = null
)
