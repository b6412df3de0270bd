package search.poi.model

/**
 * One sort option of the POI results: its sort type, the name shown in the list, whether it is
 * chosen, and the short name shown on the filter bar.
 */
data class FilterItem(
    val type: PoiSortType,
    val name: String,
    var isSelected: Boolean,
    val shortName: String,
)
