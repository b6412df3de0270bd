package app.search.goods.sku

import androidx.recyclerview.widget.DiffUtil
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup
import com.lorvodex.lanbevio.search.result.sku.ResultSkuDiffCalculator
import lanbevio.search.model.SearchGoodsItem
import app.search.bean.tag.GsonFilterTag
import app.search.loading.EmptyPlaceholderItem
import app.search.loading.LoadingItem
import app.search.loading.NetworkErrorItem
import app.search.loading.UserEmptyRetryItem
import search.helpers.SearchUtils
import search.result.feedback.FilterActionEvent
import sku.filter.util.SelectedFilterChecker
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds one search result list: a header list (skuItems) and a result list (resultItems), plus
 * paging, filter and loading state shared by fetchSearch, fetchFilter and diffResults.
 */
class SkuFilterStore {

    /**
     * Shared by all three request methods: each sets it with compareAndSet on subscribe, and only
     * the subscription that set it clears it in doFinally.
     */
    val loading = AtomicBoolean(false)
    var keyword = ""

    /**
     * Holds at most the one FilterActionEvent header that findSortOption returns; sortType,
     * purchaseAvailable and xhsOsio are read and written through it.
     */
    var skuItems: List<Any> = ArrayList()
    /**
     * Changed in place by fetchFilter (cleared, then refilled) and by diffResults (appended to).
     */
    var resultItems = mutableListOf<Any>()
    var actionData = SearchActionData()
    /**
     * 0 means no page with goods is loaded yet; the first page with goods sets it to 1, and each
     * diffResults call adds one.
     */
    var page = 0
    val pageSize = 20
    var totalCount = 0
    var searchId = ""

    var searchKeyword: String = ""

    /** Where the search came from (the launching intent's source), sent with each request. */
    var source: String = ""

    var skuFilters: List<ResultSkuFilterTagGroup> = emptyList()
    private var filterTags: List<GsonFilterTag> = emptyList()

    /**
     * Delegates to the header. When skuItems has no FilterActionEvent, the getter returns DEFAULT
     * and the setter does nothing.
     */
    var sortType: String
        get() = findSortOption()?.currentSortType ?: FilterActionEvent.SortType.DEFAULT
        set(value) {
            findSortOption()?.currentSortType = value
        }

    var purchaseAvailable: Boolean
        get() = findSortOption()?.purchaseAvailable ?: false
        set(value) {
            findSortOption()?.purchaseAvailable = value
        }

    var xhsOsio: Boolean
        get() = findSortOption()?.xhsOsio ?: false
        set(value) {
            findSortOption()?.xhsOsio = value
        }

    /**
     * Built from the current skuFilters and the header flags, which read as false when there is no
     * header.
     */
    fun filterData(): ResultSkuFilterDataWrapper {
        return ResultSkuFilterDataWrapper(skuFilters, purchaseAvailable, xhsOsio)
    }

    /**
     * 根据关键词发起搜索
     */
    fun fetchSearch(keyword: String, showLoading: (Boolean) -> Unit): Observable<List<Any>> {
        // Records whether this subscription won the compareAndSet. A call rejected because another
        // request is running therefore leaves that request's flag set when it finishes.
        val started = AtomicBoolean(false)
        // The flag is read when this method is called. If it is true, the filter drops the value:
        // no reset or request happens, and the stream completes without items.
        return Observable.just(loading.get())
            .filter(NotLoadingSearchPredicate)
            .doOnNext { reset() }
            .flatMap(KeywordSearchRequest(this, showLoading, keyword))
            .doOnSubscribe { started.set(loading.compareAndSet(false, true)) }
            .doFinally { if (started.get()) loading.compareAndSet(true, false) }
            .doOnDispose { showLoading(false) }
            .doOnNext {
                // 解析过滤器
                it.filterIsInstance<List<*>>()
                    .firstOrNull()
                    ?.let { it.filterIsInstance(ResultSkuFilterTagGroup::class.java) }
                    ?.also { skuFilters = it }
                // 解析结果总数
                it.filterIsInstance<Int>().firstOrNull()?.also { totalCount = it }
                // 设置当前操作的关键字
                searchKeyword = keyword
                // 有商品结果时页码记为第一页
                if (it.filterIsInstance<SearchGoodsItem>().isNotEmpty()) {
                    // A response with no SearchGoodsItem leaves page unchanged.
                    page = 1
                }
            }
            .map { resultInfo ->
                resultInfo.filter {
                    // The response mixes a filter group list, an Int total count and row items;
                    // only the row types accepted by isDisplayItem are kept.
                    isDisplayItem(it)
                }.takeIf { it.isNotEmpty() }
                    ?.also { displayItems ->
                        val goods = displayItems.filterIsInstance<SearchGoodsItem>()
                        if (goods.isNotEmpty()) {
                            // The header is rebuilt only when goods are present. Otherwise the
                            // earlier skuItems stays, because reset does not clear it.
                            skuItems = listOf(FilterActionEvent(SelectedFilterChecker.INSTANCE.hasSelectedTag(skuFilters), sortType, purchaseAvailable, xhsOsio))
                        }
                        // If no display items came back, takeIf yields null and resultItems keeps
                        // its previous rows, so the old list is emitted again.
                        resultItems = displayItems.toMutableList()
                    }
                skuItems + resultItems
            }
    }

    /**
     * 展示过滤或者排序之后的结果
     * 注意，传入 null 的条件保持不变
     */
    fun fetchFilter(
        sortType: String? = null,
        purchaseAvailable: Boolean? = null,
        xhsOsio: Boolean? = null,
        filteredGoods: Boolean? = null,
        skuFilterDataWrapper: ResultSkuFilterDataWrapper? = null,
        showLoading: (Boolean) -> Unit
    ): Observable<List<Any>> {
        // The loading flag is read when this method is called; it is set on subscribe and cleared
        // by the same call when the stream terminates or is disposed.
        val started = AtomicBoolean(false)
        return Observable.just(loading.get())
            // 非加载中的状态
            .filter(NotLoadingPredicate)
            .filter {
                // 筛选状态变化
                !(sortType == this.sortType && purchaseAvailable == this.purchaseAvailable && xhsOsio == this.xhsOsio) || filteredGoods == true
            }
            .doOnNext {
                // Sets page back to 0 and generates a new searchId before the request is built.
                resetPage()
                skuFilterDataWrapper?.also {
                    // 更新过滤器
                    skuFilters = it.skuFilters
                }
                filterTags = SkuFilterJsonKt.buildSkuFilterTags(skuFilters, false, false)
            }
            .flatMap(
                SkuFilterRequest(
                    this,
                    showLoading,
                    sortType,
                    purchaseAvailable,
                    xhsOsio
                )
            )
            .doOnSubscribe { started.set(loading.compareAndSet(false, true)) }
            .doFinally { if (started.get()) loading.compareAndSet(true, false) }
            .doOnDispose { showLoading(false) }
            .doOnNext {
                // 解析结果总数
                it.filterIsInstance<Int>().firstOrNull()?.also { totalCount = it }
            }
            .map {
                val oldFilterActionEvent = findSortOption()
                val newFilterActionEvent = oldFilterActionEvent?.copy() ?: FilterActionEvent()

                sortType?.also {
                    this.sortType = it
                    newFilterActionEvent.currentSortType = it
                }
                purchaseAvailable?.also {
                    this.purchaseAvailable = it
                    newFilterActionEvent.purchaseAvailable = it
                }
                xhsOsio?.also {
                    this.xhsOsio = it
                    newFilterActionEvent.xhsOsio = it
                }
                filteredGoods?.also {
                    // For example, filteredGoods = true with an empty filterTags gives false.
                    newFilterActionEvent.filteredGoods = it && filterTags.isNotEmpty()
                }

                // Parameters passed as null keep the values copied from the old header.
                this.skuItems = listOf(newFilterActionEvent)

                val results = this.resultItems
                // results is the same object as resultItems, so clearing it empties the stored
                // list. Lists emitted earlier were built with + and keep their contents.
                results.clear()

                // The Int total count is dropped. If nothing else remains, results stays empty and
                // page stays at 0 from resetPage.
                val tmpItems = it.filter { it !is Int }
                if (tmpItems.isNotEmpty()) {
                    results.addAll(tmpItems)
                    page = 1 // 当前为第一页
                }

                skuItems + results
            }
    }

    fun calculateDiff(newItems: List<Any>, oldItems: List<Any>): Pair<List<Any>, DiffUtil.DiffResult> {
        // Move detection is turned off. The first argument is the new list, and it is returned
        // unchanged beside the result.
        return Pair(newItems, DiffUtil.calculateDiff(ResultSkuDiffCalculator(oldItems, newItems), false))
    }

    /**
     * Goods rows and the four status row types; everything else in a response is metadata.
     */
    fun isDisplayItem(it: Any): Boolean {
        return it is SearchGoodsItem ||
            it is EmptyPlaceholderItem ||
            it is LoadingItem ||
            it is NetworkErrorItem ||
            it is UserEmptyRetryItem
    }

    /**
     * Returns null when skuItems holds no FilterActionEvent, which is the case before the first
     * search with goods.
     */
    fun findSortOption(): FilterActionEvent? {
        return skuItems.filterIsInstance<FilterActionEvent>().firstOrNull()
    }

    fun resetPage() {
        page = 0
        // Every page reset gets a fresh searchId.
        searchId = SearchUtils.generateId()
    }

    /**
     * Goes through the delegating properties, so sortType, xhsOsio and purchaseAvailable only
     * change when a header exists. skuFilters and skuItems are left as they are.
     */
    fun reset() {
        sortType = ""
        page = 0
        searchId = SearchUtils.generateId()
        filterTags = emptyList()
        xhsOsio = false
        purchaseAvailable = false
    }

    /**
     * 加载更多
     */
    fun diffResults(): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val started = AtomicBoolean(false)
        // Loads more only when idle and when the last row is not one of the four status rows, so a
        // list ending in an error or empty state does not page further.
        return Observable.just(loading.get())
            .filter { !it && resultItems.lastOrNull() !is LoadingItem && resultItems.lastOrNull() !is NetworkErrorItem && resultItems.lastOrNull() !is EmptyPlaceholderItem && resultItems.lastOrNull() !is UserEmptyRetryItem }
            .flatMap(DiffResultMapper(this))
            .doOnSubscribe { started.set(loading.compareAndSet(false, true)) }
            .doFinally { if (started.get()) loading.compareAndSet(true, false) }
            .map(ErrorItemMapper)
            .map { newItems ->
                // 缓存旧的
                val old = skuItems + resultItems
                // old is a new list made before the append, so the diff compares the rows before
                // and after it.
                val results = resultItems
                results.addAll(newItems.filterNot { it is Int })
                // page increases even when the response adds no rows.
                page++
                // 缓存新的
                val new = skuItems + resultItems

                // diff
                calculateDiff(new, old)
            }
    }

    /**
     * Passes only when no request is loading.
     */
    object NotLoadingPredicate : Predicate<Boolean> {
        override fun test(isLoading: Boolean): Boolean {
            // 没有加载中
            return !isLoading
        }
    }

    /**
     * Same test as NotLoadingPredicate; fetchSearch uses it.
     */
    object NotLoadingSearchPredicate : Predicate<Boolean> {
        override fun test(isLoading: Boolean): Boolean {
            // 没有加载中
            return !isLoading
        }
    }

    /**
     * Rows other than EmptyPlaceholderItem and NetworkErrorItem pass through unchanged.
     */
    object ErrorItemMapper : Function<List<Any>, List<Any>> {
        override fun apply(items: List<Any>): List<Any> {
            return items.map {
                when (it) {
                    is EmptyPlaceholderItem -> {
                        // Keeps the placeholder's own text resource.
                        LoadingItem(
                            false,
                            it.textId
                        )
                    }
                    is NetworkErrorItem -> {
                        // A network error always shows the fixed net-error string.
                        LoadingItem(false, R.string.lanbevio_net_error_desc)
                    }
                    else -> {
                        it
                    }
                }
            }
        }
    }
}
