/*
 * Keeps the state of a goods search results page and turns each server response into a list of UI
 * items, diffed against the list shown before. searchGoods runs first-page, filter and sort
 * searches, and loadMoreGoods appends the next page. toggleSingleArrangement re-flags the items
 * already shown. Every path mutates the one goodsFilterState and requestParams, emits a DiffData
 * holding that state plus the new list and diff, then stores the new list in currentUiData inside
 * doOnNext, so nothing changes until a caller subscribes. eventSubject publishes the outcome of
 * each search, and onFilterAction routes filter events into searchGoods.
 */
package app.search.result.track

import androidx.recyclerview.widget.DiffUtil
import app.apm.trace.PageTraceReporter.INSTANCE as PageTraceReporter
import app.apm.trace.SearchPerfTracer.instance as SearchPerfTracer
import app.apm.trace.SnsRequestReporter
import lanbevio.search.model.GoodsItem
import lanbevio.search.model.RecommendQueries
import lanbevio.search.model.SearchGoodsResponse
import app.search.filter.vendor.VendorList
import search.remote.repo.SearchRepository
import search.model.FilterRefreshEvent
import search.result.page.ResultType
import search.result.feedback.SortFilterState
import search.goods.combine.GoodsSearchCombiner
import search.goods.filter.assemble.GoodsFilterAssembler.INSTANCE as GoodsFilterAssembler
import search.goods.filter.GoodsFilterData
import search.result.goods.filter.GoodsFilterHelper.INSTANCE as GoodsFilterHelper
import lanbevio.search.model.RedDotInfo as GoodsResultInfo
import app.search.goods.SearchGoodsBundle
import app.search.goods.SearchResultState
import app.search.loading.EmptyPlaceholderItem
import app.search.loading.LoadingItem
import app.search.loading.NetworkErrorItem
import app.search.loading.UserEmptyRetryItem
import search.result.goods.recommend.FilterState
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo
import com.lorvodex.lanbevio.entities.exception.ListDataEmptyException
import com.lorvodex.lanbevio.entities.exception.ViolationWordsException
import com.lorvodex.lanbevio.search.net.LanbevioServices
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper
import com.lorvodex.lanbevio.search.result.goods.ResultGoodsDiffCalculator
import com.lorvodex.lanbevio.store.result.viewmodel.ResultGoodsObservableFilterUi
import com.lorvodex.lanbevio.store.result.viewmodel.ResultGoodsRequestParams
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultGoodsParser
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultParserCommonHelper
import com.lorvodex.net.api.XhsApi
import com.lorvodex.skynet.utils.ServerError
import com.lorvodex.xhstheme.R as ThemeR
import app.core.platform.thread.SchedulerProvider
import app.core.utils.collection.ListUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import retrofit2.HttpException

class PageDelegate {

    private var filterUiData: SearchResultState = SearchResultState()

    /**
     * Its keyword, not requestParams.keyword, is what sortGoods and onFilterAction search again
     * with.
     */
    private var searchAction = SearchActionData()
    /**
     * Sent with every search, load-more and count request, and empty until setPageSource is
     * called.
     */
    private var pageSource = ""

    /**
     * One shared instance that every path mutates and passes inside each DiffData, so subscribers
     * hold a live reference rather than a snapshot.
     */
    private val goodsFilterState = SearchResultState()

    /**
     * keyword here is written only after a response for it arrives, so it names the last answered
     * search and is what searchGoods compares against to spot repeats and new keywords.
     */
    private val requestParams = ResultGoodsRequestParams()

    /**
     * The item list last emitted, used as the old side of every diff and as the base that
     * loadMoreGoods appends to.
     */
    private var currentUiData: MutableList<Any> = Collections.synchronizedList(mutableListOf<Any>())

    /**
     * Reset to 0 on each plain search and used as the start index for inserting recommend words
     * into the first page.
     */
    private var goodsPageIndex: Int = 0

    /**
     * Emits RESULT_SUCCESS, RESULT_FIRST_PAGE_DATE_EMPTY, RESULT_CURRENT_PAGE_DATE_EMPTY or
     * RESULT_FAILURE per response; being a PublishSubject, only observers subscribed at that
     * moment receive them.
     */
    private val eventSubject: PublishSubject<SnsRequestReporter.ApmSearchResultType> = PublishSubject
        .create<SnsRequestReporter.ApmSearchResultType>()

    private var filterCallback: ResultType? = null

    /**
     * While a new search is in flight this still returns the previous keyword, because
     * requestParams.keyword is only updated in searchGoods' map step.
     */
    fun getKeyword(): String {
        return requestParams.keyword
    }

    fun getGoodsPageIndex(): Int {
        return goodsPageIndex
    }

    fun getFilterUiData(): SearchResultState {
        return filterUiData
    }

    fun getEventSubject(): PublishSubject<SnsRequestReporter.ApmSearchResultType> {
        return eventSubject
    }

    fun getSearchAction(): SearchActionData {
        return searchAction
    }

    fun getRequestParams(): ResultGoodsRequestParams {
        return requestParams
    }

    fun getFilterCallback(): ResultType? {
        return filterCallback
    }

    fun setFilterCallback(type: ResultType?) {
        this.filterCallback = type
    }

    /**
     * Builds a new wrapper on each call from the current price info and filter groups.
     */
    fun getFilterDataWrapper(): ResultGoodsFilterDataWrapper {
        return ResultGoodsFilterDataWrapper(goodsFilterState.filterPriceInfo, goodsFilterState.goodFilters)
    }

    fun setSearchAction(action: SearchActionData) {
        searchAction = action
    }

    fun setPageSource(source: String) {
        pageSource = source
    }

    fun setFilterUiData(uiData: SearchResultState) {
        filterUiData = uiData
    }

    /**
     * Uses a fresh SearchRepository and the keyword of the last answered search.
     */
    fun loadGoodsResultInfo(): Observable<GoodsResultInfo> {
        return SearchRepository().getGoodsResultInfo(getKeyword())
    }

    /**
     * The red dot is cleared locally at call time, in both the general filter and any
     * SortFilterState in the shown list, before the returned request is subscribed; the second
     * type check only narrows the Any returned by find.
     */
    fun clearFilterRedDot(): Observable<Any> {
        goodsFilterState.generalFilter?.showRedDot = false
        currentUiData.find { it is SortFilterState }?.let {
            if (it is SortFilterState) {
                it.showRedDot = false
            }
        }
        return (XhsApi.getEdithApi(LanbevioServices::class.java) as LanbevioServices)
            .goodsTabFilterRedDotClicked()
    }

    /**
     * keyword is the search text; the flags pick the mode, and sortType is forwarded to the
     * combiner separately from requestParams.sortType.
     */
    fun searchGoods(
        keyword: String,
        isFilter: Boolean = false,
        isSort: Boolean = false,
        isLoadMore: Boolean = false,
        sortType: String? = null
    ): Observable<DiffData> {
        // Repeating a plain search for the same keyword after a good fetch makes no request: the
        // current list is diffed against itself, giving an empty diff. For example, a second
        // searchGoods("shoes") after a successful one only re-emits the current state.
        if (keyword == requestParams.keyword && !isFilter && !isSort && !isLoadMore && !goodsFilterState.fetchGoodsFailed) {
            return Observable.just(DiffData(goodsFilterState, diffUiData(currentUiData, currentUiData)))
        }

        SearchPerfTracer.startGoodsSearchTrace()
        // Computed before the keyword is committed, so a search that failed before any response
        // arrived still counts as new when it is retried.
        val isNewSearch = keyword != requestParams.keyword
        // The failure flag is reset so it describes only this attempt; onErrorReturn sets it
        // again.
        goodsFilterState.fetchGoodsFailed = false

        // Filter and sort keep the keyword and send the current selections plus price info as
        // JSON; a plain search restarts at page index 0.
        if (isFilter || isSort) {
            requestParams.run {
                initParamsForFilter()
                goodFilterMap =
                    GoodsFilterHelper.buildFilterJson(goodsFilterState.goodFilters, goodsFilterState.filterPriceInfo)
            }

        } else {
            goodsPageIndex = 0
            requestParams.initParamsForNewSearch()
        }


        // A new keyword drops the previous layout choice and tag selections. This runs after the
        // branch above, so a filter call with a new keyword sends an empty filter map.
        if (isNewSearch) {
            goodsFilterState.goodsIsSingleArrangement = false
            GoodsFilterHelper.clearSelectedTags(goodsFilterState.goodFilters)
            requestParams.goodFilterMap = ""
        }

        return GoodsSearchCombiner()
            .searchGoods(
                keyword,
                requestParams.goodFilterMap,
                requestParams.pageInfo.pageNumber,
                requestParams.pageInfo.pageSize,
                requestParams.sortType,
                pageSource,
                requestParams.searchId,
                0,
                sortType
            ).doOnSubscribe {
                // The trace starts on subscription. The matching stop in doOnComplete sits above
                // onErrorReturn, so it runs only when the combiner's stream completes without
                // error.
                PageTraceReporter.startFetchData("Goods", requestParams.searchId)
            }
            .doOnComplete(GoodsTrackingCompleteAction)
            .map(Function<SearchGoodsBundle, ArrayList<Any>> {
                // The keyword is committed only once a response arrives, which keeps the repeat
                // check at the top comparing against answered searches.
                if (isNewSearch) {
                    requestParams.keyword = keyword
                }

                // The event is chosen from the raw response before parsing: no goods items means
                // an empty first page.
                if (it.goods?.items.isNullOrEmpty()) {
                    eventSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_FIRST_PAGE_DATE_EMPTY)
                } else {
                    eventSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_SUCCESS)
                }

                //构造强结构化表达对应的数据结构
                applyGoodsResponse(it, isNewSearch)

                //只有筛选 没数据 需要则需要返回
                val containTab = !(
                        ListUtils.isEmpty(goodsFilterState.goodsList) && !isFilter && !isSort)
                val data = GoodsFilterAssembler.buildPageItems(goodsFilterState, containTab)

                //商品数据 为空，直接抛出异常
                val noGoods = data.all { element ->
                    element is FilterState || element is GoodsFilterData
                }
                if (noGoods) {
                    throw ListDataEmptyException()
                } else {
                    // Recommend words are inserted among the first-page goods, from goodsPageIndex
                    // up to the goods count.
                    ResultParserCommonHelper.insertData(
                        data,
                        goodsFilterState.goodsRecommendWords,
                        goodsPageIndex,
                        maxIndex = goodsFilterState.goodsList.size
                    )
                    GoodsFilterAssembler.applySingleArrangement(goodsFilterState,
                        goodsFilterState.goodsIsSingleArrangement, goodsFilterState.recommendGoodsIsSingleArrangement)

                    // Only a filter or sort search with neither goods nor recommended goods counts
                    // as empty; the flag also stops toggleSingleArrangement from switching.
                    val filerEmpty = ListUtils.isEmpty(goodsFilterState.goodsList)
                            && ListUtils.isEmpty(goodsFilterState.recommendList)
                            && (isFilter || isSort)

                    goodsFilterState.isFilerEmpty = filerEmpty
                    if (filerEmpty) {
                        EmptyPlaceholderItem(
                            ThemeR.drawable.empty_placeholder_store,
                            R.string.lanbevio_result_goods_empty_tip
                        ).apply {
                            data.add(this)
                        }
                    }
                    goodsFilterState.showCoupon = it.goods?.showCoupon ?: false
                    // pagePos restarts at this page's goods and recommend-word count.
                    updatePagePos(data, isLoadMore = false)

                    // The check uses the goods count, not the item count: 6 goods plus headers
                    // still get a trailing LoadingItem(false).
                    if (goodsFilterState.goodsList.size < 7) {
                        data.add(LoadingItem(false))
                    }
                    val goodsList = data.mapNotNull { element ->
                        element as? GoodsItem
                    }
                    // Only the first GoodsItem in the page is marked first, and every one takes
                    // the current single or double column mode.
                    goodsList.forEachIndexed { index, goodsItem ->
                        goodsItem.isGoodsIsSingleArrangement = goodsFilterState.goodsIsSingleArrangement
                        if (index == 0) {
                            goodsItem.isFirstItem = true
                        } else {
                            goodsItem.isFirstItem = false
                        }
                    }
                    data
                }
            }).onErrorReturn(Function<Throwable, ArrayList<Any>> {
                val errorData = arrayListOf<Any>()

                // For filter or sort, the condition reads as (no goods and no recommendations) or
                // empty-page exception. In that case the lists are cleared and the headers are
                // rebuilt with the tab, so the filters stay usable. Otherwise an empty list is
                // returned at once, which skips the events and the failure flag and is diffed
                // against the shown list as a full removal.
                if (isSort || isFilter) {
                    if (goodsFilterState.goodsList.isEmpty() &&
                        goodsFilterState.recommendList.isNullOrEmpty() || it is ListDataEmptyException
                    ) {
                        goodsFilterState.goodsList.clear()
                        goodsFilterState.recommendList?.clear()
                        errorData.addAll(GoodsFilterAssembler.buildPageItems(goodsFilterState, true))
                    } else {
                        return@Function errorData
                    }
                }

                // Example: a 404 yields NetworkErrorItem, while a 503 yields the
                // server-unavailable placeholder.
                when (it) {
                    is HttpException -> {
                        errorData.add(
                            if (it.code() < 500) NetworkErrorItem()
                            else EmptyPlaceholderItem(
                                ThemeR.drawable.empty_placeholder_search_note,
                                R.string.lanbevio_server_unavailable
                            )
                        )
                    }

                    is ListDataEmptyException -> {
                        errorData.add(
                            EmptyPlaceholderItem(
                                ThemeR.drawable.empty_placeholder_store,
                                R.string.lanbevio_result_goods_empty_tip
                            )
                        )
                    }

                    is ViolationWordsException -> {
                        // Shows the exception message as text, with 0 given as the string
                        // resource.
                        errorData.add(EmptyPlaceholderItem(
                            ThemeR.drawable.empty_placeholder_store,
                            0, it.message ?: ""
                        ))
                    }

                    is ServerError -> {
                        // Only errorCode -9901 adds a retry item; other ServerError codes add
                        // nothing beyond any filter headers.
                        if (it.errorCode == -9901) {
                            errorData.add(UserEmptyRetryItem())
                        }
                    }

                    else -> {
                        if (isFilter || isSort) {
                            errorData.add(
                                EmptyPlaceholderItem(
                                    ThemeR.drawable.empty_placeholder_store,
                                    R.string.lanbevio_result_goods_empty_tip
                                )
                            )
                        } else {
                            errorData.add(NetworkErrorItem())
                        }
                    }
                }

                // An empty page is not marked failed, so repeating the same plain search stays
                // short-circuited. Any other error sets fetchGoodsFailed, which lets the same
                // keyword be fetched again.
                if (it !is ListDataEmptyException) {
                    goodsFilterState.fetchGoodsFailed = true
                    eventSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_FAILURE)
                } else {
                    eventSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_FIRST_PAGE_DATE_EMPTY)
                }

                return@Function errorData
            }).flatMap(Function<ArrayList<Any>, Observable<DiffData>> {
                // The diff is computed against currentUiData as it stands when this item arrives.
                Observable.just(
                    DiffData(
                        goodsFilterState,
                        diffUiData(currentUiData, it)
                    )
                )
            }).doOnNext(Consumer<DiffData> {
                // The new list becomes the base for the next diff and for load-more.
                currentUiData = it.diffResult.first as MutableList<Any>
            })
    }

    /**
     * Requests pageNumber + 1 but advances pageNumber only when a response maps, so a failed
     * load-more asks for the same page again. pagePos tells the server how many items are already
     * shown.
     */
    fun loadMoreGoods(): Observable<DiffData> {
        return SearchRepository().loadMoreGoods(
            keyword = getKeyword(),
            filters = requestParams.goodFilterMap,
            page = requestParams.pageInfo.pageNumber + 1,
            pageSize = requestParams.pageInfo.pageSize,
            sort = requestParams.sortType,
            pageSource = pageSource,
            searchId = requestParams.searchId,
            pagePos = requestParams.pagePos
        ).map(Function<SearchGoodsResponse, ArrayList<Any>> {
            requestParams.pageInfo.pageNumber = requestParams.pageInfo.pageNumber + 1
            //处理商品推荐词的数据
            if (!ListUtils.isEmpty(it.recommendQuery?.queries)) {
                // New recommend words are tagged with the current searchId and queued for
                // insertion.
                it.recommendQuery.trackId = requestParams.searchId
                goodsFilterState.goodsRecommendWords.add(it.recommendQuery)
            }
            val result = ArrayList<Any>()
            val goodsList = ResultGoodsParser.getGoodsList(it, requestParams.searchId)
            if (!ListUtils.isEmpty(goodsList)) {
                // Goods are appended both to the state, for later counts, and to this page's
                // items.
                goodsFilterState.goodsList.addAll(goodsList!!)
                result.addAll(goodsList)
                eventSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_SUCCESS)
            } else {
                eventSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_CURRENT_PAGE_DATE_EMPTY)
            }
            // If recommendList is null, recommended goods are still shown but not kept in the
            // state.
            val recommendGoods = ResultGoodsParser.getRecommendGoods(it, requestParams.searchId)
            if (!ListUtils.isEmpty(recommendGoods)) {
                goodsFilterState.recommendList?.addAll(recommendGoods!!)
                result.addAll(recommendGoods!!)
            }
            // The insert window starts at 0 and ends at the total goods count minus one page size:
            // with 40 goods and pageSize 20, maxIndex is 20.
            ResultParserCommonHelper.insertData(
                result,
                goodsFilterState.goodsRecommendWords,
                0,
                goodsFilterState.goodsList.size - requestParams.pageInfo.pageSize
            )
            GoodsFilterAssembler.applySingleArrangement(
                goodsFilterState,
                goodsFilterState.goodsIsSingleArrangement,
                goodsFilterState.recommendGoodsIsSingleArrangement
            )
            //更新pagePos
            updatePagePos(result, isLoadMore = true)
            //单列图谱标    true 单列 ；false 双列
            result.filterIsInstance<GoodsItem>().forEach {
                it.isGoodsIsSingleArrangement = goodsFilterState.goodsIsSingleArrangement
                it.isFirstItem = false
            }
            // Unlike the first page, this counts every item in the page, including recommended
            // goods and words.
            if (result.size < 7) {
                result.add(LoadingItem(false))
            }
            // The new list is a copy of the shown list with this page appended, so the diff
            // reports only insertions and the removed loading item.
            val list = ArrayList<Any>()
            list.addAll(currentUiData)
            // a trailing loading item from the previous page is replaced by the new page
            val loadingItem = list.lastOrNull()
            if (loadingItem is LoadingItem) {
                list.remove(loadingItem)
            }
            list.addAll(result)
            return@Function list
        }).flatMap(Function<ArrayList<Any>, Observable<DiffData>> {
            Observable.just(
                DiffData(
                    goodsFilterState,
                    diffUiData(
                        currentUiData,
                        it
                    )
                )
            )
        }).doOnNext(Consumer<DiffData> {
            currentUiData = it.diffResult.first as MutableList<Any>
        })
    }

    /**
     * Counts only goods and recommend-word items. For example, a first page of 20 goods and 1 word
     * sets pagePos to 21, and a load-more of 20 goods makes it 41.
     */
    private fun updatePagePos(result: List<Any>, isLoadMore: Boolean) {
        val filterList = result.filter { it is GoodsItem || it is RecommendQueries }
        val offset = filterList.size
        if (isLoadMore) {
            requestParams.pagePos += offset
        } else {
            requestParams.pagePos = offset
        }
    }

    /**
     * Rebuilds the state from a first-page response. Ads, vendor and surprise entries are each
     * taken from the first recommendGoods element with the matching modelType. Vendors are kept
     * only when non-empty, and surprise info only when its desc is not blank.
     */
    private fun applyGoodsResponse(response: SearchGoodsBundle, isNewSearch: Boolean) {
        goodsFilterState.clear()
        goodsFilterState.brandZoneInfo = response.recommendGoods?.firstOrNull {
            it.modelType == "ads"
        }?.brandZoneInfo
        val vendorRaw = ResultGoodsParser.getVendorList(response.recommendGoods?.firstOrNull {
            it.modelType == "vendors"
        }?.sellers, requestParams.searchId)
        if (vendorRaw != null && !vendorRaw.vendors.isNullOrEmpty()) {
            goodsFilterState.vendors = VendorList(vendorRaw.vendors)
        }
        val surpriseInfoRaw = response.recommendGoods?.firstOrNull { it.modelType == "surprise_info" }?.surpriseInfo
        if (surpriseInfoRaw != null && surpriseInfoRaw.desc?.isNotBlank() == true) {
            goodsFilterState.surpriseInfo = surpriseInfoRaw
        }
        val goodsList = ResultGoodsParser.getGoodsList(response.goods, requestParams.searchId)
        if (!ListUtils.isEmpty(goodsList)) {
            goodsFilterState.goodsList.addAll(goodsList!!)
        }
        // Reduces to null or at most 6 goods; only then is recommendInfo kept, and only if
        // recommended items exist.
        if (goodsList == null || goodsList.size == 0 || goodsList.size <= 6) {
            if (response.goods?.recommendItems?.isNotEmpty() == true) {
                goodsFilterState.recommendInfo = response.goods?.recommendInfo
            }
        }

        // Filter groups and price info are reassigned only on a new keyword; filter and sort
        // searches leave the user's selections here untouched.
        if (isNewSearch) {
            goodsFilterState.goodFilters = GoodsFilterAssembler.markFoldGroups(response.searchGoodsFilters?.filterGroups)
            goodsFilterState.filterPriceInfo = FilterPriceInfo()
            goodsFilterState.filterPriceInfo.recommendPriceRangeList = response.searchGoodsFilters?.recommendPriceRanges
        }

        goodsFilterState.filterTotalCount = response.goods?.totalCount ?: ""

        if (!ListUtils.isEmpty(response.goods?.recommendQuery?.queries)) {
            response.goods?.recommendQuery?.trackId = requestParams.searchId
            goodsFilterState.goodsRecommendWords.add(response.goods?.recommendQuery!!)
        }

        // 漏斗或下拉：UI顺序表达
        goodsFilterState.generalFilter = GoodsFilterAssembler.buildGeneralFilter(
            goodsFilterState.goodFilters,
            requestParams.sortType,
            goodsFilterState.vendors != null,
            goodsFilterState.filterPriceInfo,
            response.searchGoodsFilters?.showRedDot ?: false
        )

        //外层tab数据结构表达
        goodsFilterState.externalFilter = GoodsFilterAssembler.buildExternalFilter(goodsFilterState.goodFilters)

        // 商品任务活动
        goodsFilterState.eventBanner = ResultGoodsParser.getGoodsEventBanner(response.goods?.events, requestParams.searchId)

        // 商品补充推荐
        goodsFilterState.recommendList = ResultGoodsParser.getRecommendGoods(response.goods, requestParams.searchId)

        // The tip is derived from the recommended goods just parsed and the server's recommendInfo
        // description.
        goodsFilterState.recommendGoodsTipInfo = ResultGoodsParser.getRecommendGoodsTipInfo(
            goodsFilterState.recommendList,
            response.goods?.recommendInfo?.desc
        )
        if (isNewSearch) {
            // A goodsArrangeMode of 1 from the server selects single column, but only for a new
            // keyword.
            goodsFilterState.goodsIsSingleArrangement = response.goods?.goodsArrangeMode == 1
        }
        // True whenever there are regular goods; toggleSingleArrangement switches only while it is
        // true.
        goodsFilterState.recommendGoodsIsSingleArrangement = !ListUtils.isEmpty(goodsFilterState.goodsList)
    }

    /**
     * Returns the new list paired with its diff. The diff is computed synchronously on the
     * subscribing thread, without move detection, so the thread is set by whoever subscribes,
     * except in toggleSingleArrangement.
     */
    private fun diffUiData(
        oldData: List<Any>,
        newData: List<Any>
    ): Pair<List<Any>, DiffUtil.DiffResult> {
        return Pair(
            newData, DiffUtil.calculateDiff(
                ResultGoodsDiffCalculator(
                    oldData,
                    newData
                ), false
            )
        )
    }

    /**
     * sortType is stored before searching so the combiner sends it. The keyword comes from
     * searchAction, so if it differs from the last answered keyword the sort runs as a new search
     * and clears the tag selections.
     */
    fun sortGoods(sortType: String): Observable<DiffData> {
        requestParams.sortType = sortType
        return searchGoods(searchAction.keyword,  isSort = true)
    }

    fun toggleSingleArrangement(): Observable<DiffData> {
        // The mode changes at call time, before subscription, and only if the last result was not
        // filter-empty and had regular goods; otherwise it stays as it was.
        goodsFilterState.goodsIsSingleArrangement = if (goodsFilterState.isFilerEmpty || !goodsFilterState.recommendGoodsIsSingleArrangement) {
            goodsFilterState.goodsIsSingleArrangement
        } else {
            !goodsFilterState.goodsIsSingleArrangement
        }
        return Observable.just(currentUiData)
            .map(Function<MutableList<Any>, ArrayList<Any>> {
                // The copy is shallow, so the flags are set on the same item objects the current
                // list holds.
                val list = ArrayList<Any>()
                list.addAll(it)
                //单列图谱标    true 单列 ；false 双列
                list.filter { element ->
                    element is GoodsItem || element is RecommendQueries
                }.forEach { item ->
                    when (item) {
                        is GoodsItem -> {
                            item.isGoodsIsSingleArrangement = goodsFilterState.goodsIsSingleArrangement
                        }

                        is RecommendQueries -> {
                            item.isSingleArrangement = goodsFilterState.goodsIsSingleArrangement
                        }
                    }
                }
                return@Function list
            }).flatMap(Function<ArrayList<Any>, Observable<DiffData>> {
                Observable.just(
                    DiffData(
                        goodsFilterState,
                        diffUiData(currentUiData, it)
                    )
                )
            }).doOnNext(Consumer<DiffData> {
                currentUiData = it.diffResult.first as MutableList<Any>
            }).subscribeOn(SchedulerProvider.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Asks the server how many goods match the current selections without changing the shown list.
     */
    fun loadFilterCount(filterType: String): Observable<ResultGoodsObservableFilterUi> {
        return SearchRepository().getGoodsCount(
            getKeyword(),
            0,
            GoodsFilterHelper.buildFilterJson(goodsFilterState.goodFilters, goodsFilterState.filterPriceInfo),
            pageSource
        ).map(GoodsFilterCountMapper(filterType))
    }

    class GoodsFilterCountMapper(private val filterType: String) : Function<SearchGoodsResponse, ResultGoodsObservableFilterUi> {
        override fun apply(response: SearchGoodsResponse): ResultGoodsObservableFilterUi {
            val data = ResultGoodsObservableFilterUi()
            data.goodFilterTotalCount =  response.totalCount
            // A refreshType of 1 is used for the vertical window filter, and 2 for every other
            // filter key.
            data.refreshType = if (filterType == "FilterGoodVerticalWindow") {
                1
            } else {
                2
            }
            return data
        }
    }

    /**
     * Stops the trace that searchGoods starts on subscription; it is shared as one stateless
     * object.
     */
    object GoodsTrackingCompleteAction : Action {
        override fun run() {
            PageTraceReporter.stopFetchData("Goods")
        }
    }

    /**
     * Returns a search observable only for refresh actions from the drawer, count or vertical
     * window keys, and null otherwise, so callers must handle null.
     */
    fun onFilterAction(
        filterKey: String,
        action: String,
        filterData: ResultGoodsFilterDataWrapper? = null
    ): Observable<DiffData>? {
        if (filterKey == "FilterGoodRightDrawer" ||
            filterKey == "FilterGoodCount"
        ) {
            if (action == FilterRefreshEvent.ACTION_UPDATE_COUNT) {
                loadFilterCount(filterKey)
            }
            if (action == FilterRefreshEvent.ACTION_REFRESH_GOODS_BY_FILTER) {
                filterData?.let {
                    // The filter groups are copied into a new list, while the price info object is
                    // assigned directly.
                    goodsFilterState.goodFilters = ArrayList(it.goodFilters)
                    goodsFilterState.filterPriceInfo = it.priceInfo
                }
                return searchGoods(searchAction.keyword, isFilter = true)
            }
        }

        if (filterKey == "FilterGoodVerticalWindow") {
            if (action == FilterRefreshEvent.ACTION_REFRESH_GOODS_BY_FILTER) {
                // The vertical window searches with the selections already in the state, without
                // taking new filter data.
                return searchGoods(keyword = searchAction.keyword, isFilter = true)
            }
        }
        return null
    }

}
