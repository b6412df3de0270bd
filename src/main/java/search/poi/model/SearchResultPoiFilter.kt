/*
 * A filter group: its type string and its POI filter items.
 */
package search.poi.model

data class SearchResultPoiFilter(
    val type: String,
    val filters: ArrayList<FilterPOIItem>
)
