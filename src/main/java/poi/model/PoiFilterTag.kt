/*
 * A filter tag with an id and a name. selected lies outside the constructor, so equals, hashCode,
 * copy and toString ignore it.
 */
package poi.model

data class PoiFilterTag(
        val id: String = "",
        val name: String = "") {
    var selected = false
}
