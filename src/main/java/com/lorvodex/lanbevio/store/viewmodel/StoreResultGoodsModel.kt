/*
 * Drives the goods tab of an in-store search. searchGoods and loadMore call
 * searchApis.searchGoods, bindSearchResult copies the response into goodsData, and the rows are
 * shown by mutating the single GoodsListState in stateLiveData and re-posting it. pageState holds
 * the request side: keyword, sort, filter map, search id, page number and pagePos. Every request
 * reads from pageState, so it must be current before a call. loadMore pages on from the pageInfo
 * and pagePos that the last searchGoods left behind. Failures go through handleLoadError, which
 * picks one status view and may set goodsData.isLoadFailed.
 */
package com.lorvodex.lanbevio.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.core.utils.collection.ListUtils
import lanbevio.search.model.GoodsItem
import lanbevio.search.model.GoodsSearchResult
import lanbevio.search.model.RecommendQueries
import app.search.bean.tag.SearchGoodsFilter
import app.search.filter.vendor.VendorList as VendorInfo
import app.core.search.page.goods.GoodsListState
import com.lorvodex.lanbevio.store.result.viewmodel.ResultGoodsRequestParams as GoodsSearchInfo
import app.core.search.page.goods.PageInfo
import app.core.search.page.goods.TrackHelper
import app.core.search.page.goods.helper.GoodsListHelper
import search.result.goods.recommend.FilterState as RecommendItem
import lib.shared.search.track.TrackBuilder
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo
import com.lorvodex.lanbevio.entities.exception.ListDataEmptyException
import com.lorvodex.lanbevio.entities.exception.ViolationWordsException
import com.lorvodex.lanbevio.store.result.viewmodel.SearchResultBaseModel
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultGoodsParser
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultParserCommonHelper
import com.lorvodex.lanbevio.store.result.viewmodel.helper.SearchFilterHelper
import com.lorvodex.skynet.utils.ServerError
import app.track.event.model.ActionType as TrackPage

class StoreResultGoodsModel(application: Application) : SearchResultBaseModel(application) {

    val goodsData = TrackHelper()
    val pageState = GoodsSearchInfo()
    val stateLiveData: MutableLiveData<GoodsListState> = MutableLiveData()
    val pageInfoLiveData = MutableLiveData<PageInfo>()

    /**
     * Position of the first GoodsItem in the last built list, or -1 when there is none; each plain
     * search resets it to 0.
     */
    private var adIndex: Int = 0

    /**
     * Both LiveData start with a value, so observers get an empty state before any search
     * completes.
     */
    init {
        stateLiveData.value = GoodsListState()
        pageInfoLiveData.value = PageInfo()
    }

    fun getAdIndex(): Int = adIndex

    /**
     * Stores the sort first because the sort branch of searchGoods keeps pageState and sends
     * pageState.sortType.
     */
    fun changeSortType(sortType: String) {
        pageState.sortType = sortType
        searchGoods(isFilter = false, isSort = true)
    }

    /**
     * Skips the request when the keyword is unchanged, neither flag is set and goodsData reports
     * no change; it only re-publishes the existing search id.
     */
    fun searchGoods(isFilter: Boolean = false, isSort: Boolean = false) {
        if (globalSearchParams.keyword == pageState.keyword &&
            !isFilter && !isSort && !goodsData.hasChanged()
        ) {
            globalSearchParams.currentSearchId = pageState.searchId
            return
        }

        // Computed before pageState.keyword is overwritten; the same flag later decides whether
        // grid mode, tag selection and filter tags are reset.
        val keywordChanged = pageState.keyword != globalSearchParams.keyword
        if (keywordChanged) {
            pageState.keyword = globalSearchParams.keyword
        }

        goodsData.isLoadFailed = false

        // Filter or sort rebuilds the filter map from the selected tags and price range; a plain
        // search resets adIndex and the request params instead.
        if (isFilter || isSort) {
            pageState.initParamsForFilter()
            pageState.goodFilterMap = SearchFilterHelper.buildGoodsFilterParams(
                goodsData.filterTags,
                goodsData.filterPriceInfo
            )
        } else {
            adIndex = 0
            pageState.initParamsForNewSearch()
        }
        globalSearchParams.currentSearchId = pageState.searchId

        // Runs before the keyword-change reset below, so the tracked filters are the map as it
        // stands here.
        trackSearch()

        // A new keyword clears grid mode, tag selections and the filter map before the request, so
        // that request is sent unfiltered.
        if (keywordChanged) {
            goodsData.isGridMode = false
            SearchFilterHelper.clearFilterTagSelectedStatus(goodsData.filterTags)
            pageState.goodFilterMap = ""
        }

        val subscription = searchApis.searchGoods(
            pageState.keyword, pageState.sortType, pageState.pageInfo.pageNumber,
            pageState.pageInfo.pageSize, pageState.goodFilterMap, globalSearchParams.referPage,
            pageState.searchId, 0, globalSearchParams.storeId
        )
            .doOnSubscribe { preSearch("Goods", pageState.searchId) }
            .doFinally { endSearch("StoreGoods") }
            .subscribe(
                { result ->
                    bindSearchResult(result, keywordChanged)
                    // Arguments fill loadGoodsList's isRefresh, isFilter and isReset in order, so
                    // isFilter becomes isRefresh, isSort becomes isFilter and keywordChanged
                    // becomes isReset; handleLoadError treats the ListDataEmptyException
                    // loadGoodsList may throw as the empty case.
                    loadGoodsList(isFilter, isSort, keywordChanged)
                },
                {
                    handleLoadError(isFilter || isSort, it)
                }
            )
        addDisposable(subscription)
    }

    /**
     * Fills goodsData from a full response after goodsData.reset(); brand zone and vendors come
     * from the first recommendGoods entries with modelType "ads" and "vendors".
     */
    private fun bindSearchResult(result: GoodsSearchResult, keywordChanged: Boolean) {
        goodsData.reset()
        goodsData.brandZoneInfo =
            result.recommendGoods?.firstOrNull { it.modelType == "ads" }?.brandZoneInfo

        val tmp = result.recommendGoods?.firstOrNull { it.modelType == "vendors" }?.sellers
        val sellerList = ResultGoodsParser.getVendorList(tmp, pageState.searchId)
        // vendorInfo is set only when at least one vendor parsed; buildSearchTags below reads
        // whether it is null.
        if (sellerList != null && !sellerList.vendors.isNullOrEmpty()) {
            goodsData.vendorInfo = VendorInfo(sellerList.vendors)
        }

        val goodsList = GoodsListHelper.extractGoods(result.goods, pageState.searchId)
        if (!ListUtils.isEmpty(goodsList)) {
            goodsData.goodsList.addAll(goodsList!!)
        }

        // Recommendation info is kept only for short results: 4 goods with non-empty
        // recommendItems set it, 7 goods do not; the size 0 test is already covered by size <= 6.
        if (goodsList == null || goodsList.size == 0 || goodsList.size <= 6) {
            if (result.goods?.recommendItems?.isNotEmpty() == true) {
                goodsData.recommendInfo = result.goods!!.recommendInfo
            }
        }

        // Only a keyword change replaces filter tags and price ranges from the response.
        if (keywordChanged) {
            goodsData.filterTags =
                    GoodsListHelper.buildFilterTags(result.searchGoodsFilters?.tagGroupList)
            goodsData.filterPriceInfo = FilterPriceInfo().apply {
                recommendPriceRangeList = result.searchGoodsFilters?.recommendPriceRangeList
            }
        }

        goodsData.totalCount = result.goods?.totalCount ?: ""

        if (!ListUtils.isEmpty(result.goods?.recommendQuery?.queries)) {
            result.goods?.recommendQuery?.trackId = pageState.searchId
            goodsData.recommendQueries.add(result.goods?.recommendQuery!!)
        }

        SearchFilterHelper.applyDefaultFilterParams(
            globalSearchParams.defaultFilterString,
            goodsData.filterTags
        )
        // Cleared after one use, so the default filter reaches the tags only on the first bound
        // result.
        globalSearchParams.defaultFilterString = ""

        goodsData.searchTags =
            GoodsListHelper.buildSearchTags(pageState.goodFilterMap,
                goodsData.vendorInfo != null)

        goodsData.events = GoodsListHelper.buildEvents(result.goods?.events, pageState.searchId)
        goodsData.recommendGoods = GoodsListHelper.buildNotes(result.goods, pageState.searchId)
        goodsData.desc = GoodsListHelper.buildDesc(
            goodsData.recommendGoods,
            (result.goods?.recommendInfo)?.desc
        )
        // Only a keyword change takes the layout from the server: goodsArrangeMode 1 gives grid,
        // any other or missing value gives list.
        if (keywordChanged) {
            val arrangeMode = result.goods?.goodsArrangeMode ?: 0
            goodsData.isGridMode = arrangeMode == 1
        }
        goodsData.isShowFooter = !ListUtils.isEmpty(goodsData.goodsList)
    }

    /**
     * The second argument to buildItemList is false only when a plain search (neither flag set)
     * returned no goods; a filter with no goods still passes true.
     */
    private fun loadGoodsList(isRefresh: Boolean, isFilter: Boolean, isReset: Boolean) {
        val list = GoodsListHelper.buildItemList(
            goodsData,
            !(ListUtils.isEmpty(goodsData.goodsList) && !isRefresh && !isFilter)
        )
        // A list made only of RecommendItem and SearchGoodsFilter rows counts as empty and throws
        // before anything is published.
        val valid = list.any { it !is RecommendItem && it !is SearchGoodsFilter }
        if (!valid) {
            throw ListDataEmptyException()
        }
        // firstOrNull gives null when no GoodsItem exists, and indexOf(null) then returns -1.
        adIndex = list.indexOf(list.firstOrNull { it is GoodsItem })

        goodsData.isShowEmpty = ListUtils.isEmpty(goodsData.goodsList) &&
                ListUtils.isEmpty(goodsData.recommendGoods) && (isRefresh || isFilter)
        // isReset is published as the state's isRefresh flag.
        appendGoodsList(list, isReset)
    }

    /**
     * For a refresh with results still present and an error other than ListDataEmptyException, it
     * returns at once: the old list stays, no status shows and isLoadFailed stays false.
     */
    private fun handleLoadError(isRefresh: Boolean, e: Throwable) {
        if (isRefresh) {
            val emptyResult = goodsData.goodsList.isEmpty() && goodsData.recommendGoods
                .let { it == null || it.isEmpty() }
            // Existing results stay on screen unless the list turned out empty
            if (!emptyResult && e !is ListDataEmptyException) {
                return
            }
            // Otherwise accumulated goods are dropped and the list is rebuilt from what remains in
            // goodsData.
            goodsData.goodsList.clear()
            goodsData.recommendGoods?.clear()
            val list = GoodsListHelper.buildItemList(goodsData, true)
            appendGoodsList(list, isRefresh = false)
        } else {
            appendGoodsList(mutableListOf<Any>(), isRefresh = false)
        }

        // One status per failure: the empty view, the violation message, the -9901 server code,
        // then a network error for a plain search or the empty view for a refresh; other server
        // error codes show no status.
        if (e is ListDataEmptyException) {
            showEmptyStatus(isRefresh)
        } else if (e is ViolationWordsException) {
            showViolationStatus(e.message ?: "")
        } else if (e is ServerError) {
            if (e.errorCode == -9901) {
                showTeenagerEmptyStatus()
            }
        } else if (!isRefresh) {
            showNetErrorStatus()
        } else {
            showEmptyStatus(true)
        }

        // An empty result is not a failed load, so it leaves isLoadFailed false.
        if (e !is ListDataEmptyException) {
            goodsData.isLoadFailed = true
        }
    }

    fun isFiltering() = goodsData.isGridMode

    /**
     * Requests pageNumber + 1 with pagePos as offset; pageNumber advances only on success, so
     * after an error, which is only printed, the next call asks for the same page.
     */
    fun loadMore() {
        val subscription = searchApis.searchGoods(
            globalSearchParams.keyword, pageState.sortType, pageState.pageInfo.pageNumber + 1,
            pageState.pageInfo.pageSize, pageState.goodFilterMap, globalSearchParams.referPage,
            pageState.searchId, pageState.pagePos, globalSearchParams.storeId
        )
            .doOnSubscribe { refreshListPageUi("start_loading_load_more") }
            .doFinally { refreshListPageUi("end_loading_load_more") }
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe(
                { result ->
                    pageState.pageInfo.apply { pageNumber += 1 }
                    // A page with neither goods nor recommended items ends paging; pageNumber has
                    // already advanced.
                    if (ListUtils.isEmpty(result.goods?.items) &&
                        ListUtils.isEmpty(result.goods?.recommendItems)
                    ) {
                        refreshListPageUi("load_end")
                        return@subscribe
                    }
                    if (!ListUtils.isEmpty(result.goods?.recommendQuery?.queries)) {
                        result.goods?.recommendQuery?.trackId = pageState.searchId
                        result.goods?.recommendQuery?.let {
                            goodsData.recommendQueries.add(it)
                        }
                    }
                    val newGoodsList = arrayListOf<Any>()
                    val goodsList = ResultGoodsParser.getGoodsList(result.goods, pageState.searchId)
                    if (!ListUtils.isEmpty(goodsList)) {
                        goodsData.goodsList.addAll(goodsList!!)
                        newGoodsList.addAll(goodsList)
                    }
                    // Recommended goods always go into newGoodsList but join
                    // goodsData.recommendGoods only when that list exists.
                    val recommendGoods =
                        ResultGoodsParser.getRecommendGoods(result.goods, pageState.searchId)
                    if (!ListUtils.isEmpty(recommendGoods)) {
                        goodsData.recommendGoods?.addAll(recommendGoods!!)
                        newGoodsList.addAll(recommendGoods!!)
                    }
                    // The last argument is accumulated goods minus one page size, e.g. 40 goods
                    // with page size 20 gives 20.
                    ResultParserCommonHelper.insertData(
                        newGoodsList,
                        goodsData.recommendQueries,
                        0,
                        goodsData.goodsList.size - pageState.pageInfo.pageSize
                    )
                    GoodsListHelper.refreshState(
                        goodsData,
                        goodsData.isGridMode,
                        goodsData.isSwitchable()
                    )
                    // Only this page's rows replace the state's items, flagged isLoadMore.
                    appendGoodsList(newGoodsList, isRefresh = false, isLoadMore = true)
                },
                { it.printStackTrace() }
            )
        addDisposable(subscription)
    }

    /**
     * Mutates the one GoodsListState in place, then sets the same object back so LiveData notifies
     * observers; setValue must run on the main thread.
     */
    private fun appendGoodsList(list: List<Any>, isRefresh: Boolean, isLoadMore: Boolean = false) {
        stateLiveData.value?.loading = false
        stateLiveData.value?.isLoadMore = isLoadMore
        stateLiveData.value?.isRefresh = isRefresh
        stateLiveData.value?.items?.clear()
        stateLiveData.value?.items?.addAll(list)
        stateLiveData.value = stateLiveData.value
        updateItemCount(list, isLoadMore)
    }

    /**
     * Keeps pagePos, the offset loadMore sends: a page of 18 goods and 2 query rows adds 20, while
     * a fresh list of the same rows sets it to 20.
     */
    private fun updateItemCount(list: List<Any>, isLoadMore: Boolean) {
        var validItemCount = 0
        list.forEach {
            if (it is GoodsItem || it is RecommendQueries) {
                validItemCount++
            }
        }
        if (isLoadMore) {
            pageState.pagePos += validItemCount
        } else {
            pageState.pagePos = validItemCount
        }
    }

    fun trackSearch() {
        sendTrackEvent()
    }

    /**
     * Sends one page-view event carrying the search id, keyword, word source, search source,
     * current filter map and store id.
     */
    private fun sendTrackEvent() {
        TrackBuilder().apply {
            pageView {
                setPage(TrackPage.pageview)
            }
            trackId = pageState.searchId
            keywordTrack {
                keyword(globalSearchParams.keyword)
                setWordFrom(TrackBuilder.toWordFrom(globalSearchParams.wordFrom))
                setSearchSource(globalSearchParams.source)
                setFilters(TrackBuilder.toFilter(pageState.goodFilterMap))
            }
            storeTrack {
                setStoreId(globalSearchParams.storeId)
            }
            send()
        }
    }

    /**
     * Does nothing while goodsData is locked or not switchable; otherwise flips grid mode,
     * refreshes item state and re-posts the state to notify observers.
     */
    fun toggleListStyle() {
        if (goodsData.isLocked() || !goodsData.isSwitchable()) {
            return
        }
        goodsData.isGridMode = !goodsData.isGridMode
        GoodsListHelper.refreshState(goodsData, goodsData.isGridMode, goodsData.isSwitchable())
        stateLiveData.value = stateLiveData.value
    }
}
