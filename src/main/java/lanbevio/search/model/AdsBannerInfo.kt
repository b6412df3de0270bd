/*
 * Holds a banner's image, link and type; all fields have defaults.
 */
package lanbevio.search.model

data class AdsBannerInfo(
    val image: String = "",
    val link: String = "",
    val type: Int = 0
) {
    override fun toString(): String {
        return "AdsBannerInfo(image=$image, link=$link, type=$type)"
    }

}
