/*
 * Each class maps a Boolean to a request Observable from GoodsSearchRepository, reading the
 * SkuFilterStore when apply runs, not when the class is created; the Boolean argument itself is
 * never read. The keyword and filter requests call showLoading(true) before the request and
 * showLoading(false) in doFinally, so the indicator clears on completion, error or disposal. The
 * next-page request leaves the indicator alone.
 */
package app.search.goods.sku

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * The SKU store's requests, each run when the store is not loading (the Boolean is the loading
 * flag): the first page of a keyword, the first page after a sort or filter change, the next page.
 * The purchase-available and red-heart switches go as the buyable and red_heart flags, the selected
 * tags as the filter JSON.
 */
private fun SkuFilterStore.filterJson(): String =
    if (SkuFilterJsonKt.buildSkuFilterTags(skuFilters, false, false).isEmpty()) "" else SkuFilterJsonKt.buildSkuFilterJson(skuFilters, false, false)

/**
 * true becomes 1 and false 0, the form the repository takes for the buyable and red_heart flags.
 */
private fun flag(value: Boolean) = if (value) 1 else 0

/** A new keyword: its goods and its filter groups, gathered into one list for the store. */
class KeywordSearchRequest(
    private val store: SkuFilterStore,
    private val showLoading: (Boolean) -> Unit,
    private val keyword: String
) : Function<Boolean, ObservableSource<List<Any>>> {
    override fun apply(loading: Boolean): ObservableSource<List<Any>> {
        showLoading(true)
        // Asks for page 1 with an empty filter. toList collects every list the request emits, and
        // flatten joins them: a goods list of 3 and a filter list of 2 become one list of 5,
        // emitted once when the source completes.
        return GoodsSearchRepository.INSTANCE.searchGoodsWithFilters(keyword, "", 1, store.pageSize, store.sortType,
            store.source, store.searchId, flag(store.purchaseAvailable), flag(store.xhsOsio))
            .toList()
            .map { lists -> lists.flatten() }
            .toObservable()
            .doFinally { showLoading(false) }
    }
}

/** The first page again after a sort or filter change; a null value keeps the store's own. */
class SkuFilterRequest(
    private val store: SkuFilterStore,
    private val showLoading: (Boolean) -> Unit,
    private val sortType: String?,
    private val purchaseAvailable: Boolean?,
    private val xhsOsio: Boolean?
) : Function<Boolean, ObservableSource<List<Any>>> {
    override fun apply(loading: Boolean): ObservableSource<List<Any>> {
        showLoading(true)
        // Each null override falls back to the store's current value. For example, sortType null
        // with purchaseAvailable false sends the store's sort and a buyable flag of 0.
        return GoodsSearchRepository.INSTANCE.searchGoods(store.searchKeyword, store.filterJson(), 1, store.pageSize,
            sortType ?: store.sortType, store.source, store.searchId,
            flag(purchaseAvailable ?: store.purchaseAvailable), flag(xhsOsio ?: store.xhsOsio))
            .doFinally { showLoading(false) }
    }
}

/** The page after the loaded ones, with the current keyword, sort and filters. */
class DiffResultMapper(private val store: SkuFilterStore) : Function<Boolean, ObservableSource<List<Any>>> {
    /**
     * Asks for store.page + 1 without changing page itself; with 2 pages loaded it requests page
     * 3.
     */
    override fun apply(loading: Boolean): ObservableSource<List<Any>> =
        GoodsSearchRepository.INSTANCE.searchGoods(store.searchKeyword, store.filterJson(), store.page + 1, store.pageSize,
            store.sortType, store.source, store.searchId, flag(store.purchaseAvailable), flag(store.xhsOsio))
}
