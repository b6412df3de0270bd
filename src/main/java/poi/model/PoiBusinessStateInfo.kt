/*
 * Pairs a PoiCategory with opening-hour strings, defaulting to NULL and empty.
 */
package poi.model

data class PoiBusinessStateInfo(
    val category: PoiCategory = PoiCategory.NULL,
    val openingHours: List<String> = emptyList()
)
