/*
 * Gives Java callers static access to the goods tab's sort keys; each function returns the
 * matching SortFilterState constant.
 */
package search.result.goods.recommend

import search.result.feedback.SortFilterState

/**
 * The sort keys the goods tab sends (the same strings as SortFilterState's), by the names the
 * sort tracking reads them under. updateFilter is the key the filter bar hands on when the right
 * filter drawer changes the selection.
 */
object SortKeys {
    @JvmStatic fun priceAsc() = SortFilterState.PRICE_ASC
    @JvmStatic fun priceDesc() = SortFilterState.PRICE_DESC
    @JvmStatic fun popularity() = SortFilterState.AMOUNT
    @JvmStatic fun createTime() = SortFilterState.NEW
    @JvmStatic fun ai() = SortFilterState.DEFAULT
    /**
     * This is the only key that is a literal here rather than one of the SortFilterState
     * constants.
     */
    @JvmStatic fun updateFilter() = "FilterGoodRightDrawer"
    @JvmStatic fun grass() = SortFilterState.GRASS_AMOUNT
}
