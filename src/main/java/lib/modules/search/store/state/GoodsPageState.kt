/*
 * An immutable snapshot handed to the store goods page with each loaded page. of() works out the
 * filter bar's position and contents from the rows themselves.
 */
package lib.modules.search.store.state

import search.result.goods.recommend.FilterState

/**
 * What the store goods page shows of one list of goods rows: the column mode, where its filter
 * bar row stands (-1 without one) and what it holds, and whether the last page is loaded.
 */
class GoodsPageState(
    val goodsIsSingleArrangement: Boolean = false,
    val recommendGoodsIsSingleArrangement: Boolean = false,
    private val filterIndex: Int = -1,
    private val filterBar: FilterState? = null,
    private val lastPage: Boolean = false
) {
    /** The index of the filter bar row, whose scrolling past the top ends the page's header. */
    fun pageIndex() = filterIndex

    /**
     * True exactly when a filter bar was given, which for of() means a FilterState was among the
     * rows.
     */
    fun hasFilters() = filterBar != null

    fun filterTags(): FilterState? = filterBar

    fun isLastPage() = lastPage

    companion object {
        /** The state of the given rows: the filter bar is the first FilterState among them. */
        @JvmStatic
        fun of(goodsIsSingleArrangement: Boolean, recommendGoodsIsSingleArrangement: Boolean, rows: List<Any>, lastPage: Boolean): GoodsPageState {
            // Gives -1 when no row is a FilterState. getOrNull(-1) then gives null, so pageIndex()
            // is -1 and hasFilters() is false. For rows [Header, FilterState, Goods] the index is
            // 1.
            val index = rows.indexOfFirst { it is FilterState }
            return GoodsPageState(goodsIsSingleArrangement, recommendGoodsIsSingleArrangement, index,
                rows.getOrNull(index) as FilterState?, lastPage)
        }
    }
}
