/*
 * Wraps a list of PoiFilterTag values, empty by default.
 */
package poi.model

data class PoiFilterList(
    val list: List<PoiFilterTag> = emptyList()
)
