/*
 * Title data holding a count and a link string, defaulting to zero and empty.
 */
package poi.model

data class PoiSurroundLocationTitle(val count: Long = 0, val link: String = "")
