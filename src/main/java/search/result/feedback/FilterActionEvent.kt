/*
 * Mutable holder of the SKU sort bar's state; it starts unfiltered, with the default sort and both
 * switches off.
 */
package search.result.feedback

/**
 * The state of the SKU result's sort and filter bar: whether the goods are filtered, the sort
 * (one of SortType), and the purchase-available and self-operated switches.
 */
data class FilterActionEvent(
    var filteredGoods: Boolean = false,
    var currentSortType: String = SortType.DEFAULT,
    var purchaseAvailable: Boolean = false,
    var xhsOsio: Boolean = false
) {
    /** The sorts the server knows, as in SortFilterState. */
    object SortType {
        /**
         * The initial currentSortType, and the sort in use when nothing else is chosen.
         */
        const val DEFAULT = "default"
    }
}
