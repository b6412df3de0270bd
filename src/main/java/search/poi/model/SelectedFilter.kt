package search.poi.model

/**
 * The chosen item of one POI filter type: the parent (first-level) item and the child (second-level)
 * item under it; an empty id means nothing is chosen at that level.
 */
data class SelectedFilter(
    val parentId: String = "",
    val parentName: String = "",
    val fixedData: Boolean = false,
    val childId: String = "",
    val childName: String = "",
    val isAll: Boolean = false,
) {
    /** Java's form of the defaults: an argument whose bit is set in mask comes as null or false. */
    constructor(parentId: String?, parentName: String?, fixedData: Boolean, childId: String?, childName: String?, isAll: Boolean, mask: Int, marker: Any?) :
        this(parentId ?: "", parentName ?: "", fixedData, childId ?: "", childName ?: "", isAll)
}
