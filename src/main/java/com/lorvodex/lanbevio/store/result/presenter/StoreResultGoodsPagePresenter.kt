/*
 * Connects a store search goods result view to a shared ViewModel. The constructor registers three
 * LiveData observers: list states go to the view as a first page or a load-more page, page-info
 * updates refresh or append pages, and status values are drawn by a shared renderer. After each
 * list or page-info emission, the model's current values are copied into one GoodsPositionInfo
 * snapshot, which getStatus hands out. handleAction turns user events into model calls, view
 * navigation or tracking, and destroy clears the model's disposables when the lifecycle ends.
 */
package com.lorvodex.lanbevio.store.result.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import com.lorvodex.lanbevio.store.result.viewmodel.helper.SearchFilterHelper
import com.lorvodex.lanbevio.store.viewmodel.StoreResultGoodsModel
import lanbevio.search.core.GoodsClickTracker
import lib.shared.search.SearchAbTest
import search.model.FilterRefreshEvent
import search.model.SearchEventBase
import search.model.SearchOptions
import app.search.bean.tag.SearchGoodsFilter
import app.core.search.page.goods.GoodsListState
import lib.shared.search.store.result.goods.action.GoodsClickEvent
import lib.shared.search.store.result.goods.action.GoodsDetailEvent
import lib.shared.search.store.result.goods.action.LoadMoreEvent
import lib.shared.search.store.result.goods.action.SearchEvent
import lib.shared.search.store.result.goods.action.SearchRefreshEvent
import lib.shared.search.store.result.goods.action.ShowFilterTagsEvent
import lib.shared.search.store.result.goods.action.SortChangeEvent
import lib.shared.search.store.result.goods.action.ToggleListStyleEvent
import lib.modules.search.store.state.GoodsPageState as GoodsParams
import search.result.GoodsPositionInfo
import search.result.state.ResultUiStateRenderer
import lib.modules.search.store.view.GoodsPageView as GoodsView
import lib.shared.search.track.TrackBuilder
import kotlin.reflect.KClass
import app.track.event.model.ArrangementType as SearchResultArrangementType
import app.track.event.model.DisplayStyle as TargetDisplayType
import app.track.event.model.TargetType
import app.track.event.model.ActionType as TrackAction

class StoreResultGoodsPagePresenter(private val goodsView: GoodsView, params: GlobalSearchParams) : SearchBasePresenter(params) {

    /**
     * The model comes from a ViewModelProvider built on the view's lifecycle context, so anyone
     * else using the same owner gets the same instance.
     */
    private val model: StoreResultGoodsModel = ViewModelProvider(goodsView.getLifecycleContext()).get(StoreResultGoodsModel::class.java)
    /**
     * This is the only object that getStatus returns, and it is refreshed in place by
     * updateUiState.
     */
    private val uiState = GoodsPositionInfo()

    init {
        // Search params reach the model before any observer is registered below.
        model.initSearchBaseParams(params)
        // Seeds the snapshot with a copy of any items already loaded, or an empty list when there
        // is no state yet, so getStatus has rows before the first emission.
        uiState.setRvList(model.stateLiveData.value?.items?.let { ArrayList(it) } ?: ArrayList())
        model.stateLiveData.observe(goodsView.getLifecycleContext(), Observer {
            if (it == null) {
                return@Observer
            }
            // Ignored states reach neither the view nor the snapshot.
            if (it.isIgnored) {
                return@Observer
            }
            if (!it.isLoadMore) {
                goodsView.onFirstPageLoaded(buildGoodsParams(it), it.items)
                // Filter-tag impressions are tracked only for a first page shown with no filters
                // selected and no sort type set.
                if (model.pageState.goodFilterMap.isEmpty() && model.pageState.sortType.isEmpty()) {
                    trackFilterTagGroups()
                }
            } else {
                goodsView.onMoreGoodsLoaded(buildGoodsParams(it), it.items)
            }
            // The snapshot is updated after the view callback here, but before it in the page-info
            // observer below.
            updateUiState()
        })
        model.pageInfoLiveData.observe(goodsView.getLifecycleContext(), Observer {
            if (it == null) {
                return@Observer
            }
            updateUiState()
            // Type 1 replaces the page and type 2 appends to it. Any other type only refreshes the
            // snapshot.
            if (it.type == 1) {
                goodsView.onPageRefreshed(it.data)
            }
            if (it.type == 2) {
                goodsView.onPageAppended(it.data)
            }
        })
        model.listPageUiStatus.observe(goodsView.getLifecycleContext(), Observer {
            if (it == null) {
                return@Observer
            }
            ResultUiStateRenderer.INSTANCE.renderRefreshState(goodsView, it)
        })
    }

    override fun <T : SearchOptions> getStatus(statusClass: KClass<T>): T? {
        // Answers only for GoodsPositionInfo, and returns the live snapshot rather than a copy, so
        // callers see later updates. Every other class gets null.
        if (statusClass == GoodsPositionInfo::class) {
            @Suppress("UNCHECKED_CAST")
            return uiState as T
        }
        return null
    }

    private fun buildGoodsParams(it: GoodsListState): GoodsParams {
        // The last argument marks an empty result: zero items gives true.
        return GoodsParams.of(model.goodsData.isGridMode,
                model.goodsData.isSwitchable(),
                it.items,
                it.items.isEmpty()
        )
    }

    override fun handleAction(action: SearchEventBase) {
        when (action) {
            is SearchRefreshEvent -> model.searchGoods()
            is ToggleListStyleEvent -> {
                // The style is toggled before tracking, so the tracking event reads the model
                // after the switch.
                model.toggleListStyle()
                trackSearchEvent()
            }
            is GoodsClickEvent -> goodsView.openGoodsDetail(
                    action.goods,
                    model.goodsData.filterPriceInfo,
                    SearchGoodsFilter(ArrayList(model.goodsData.filterTags), model.goodsData.filterPriceInfo.recommendPriceRangeList, false)
            )
            is SortChangeEvent -> {
                // The list scrolls to the top before the sort change is sent to the model.
                goodsView.scrollToTop()
                model.changeSortType(action.sortType)
            }
            is LoadMoreEvent -> {
                model.loadMore()
            }
            is FilterRefreshEvent -> {
                goodsView.scrollToTop()
            }
            is ShowFilterTagsEvent -> {
                val d1 = model.goodsData
                // The changePriceInfo flag is cleared on the model's own price info object before
                // the tag panel opens.
                d1.filterPriceInfo.changePriceInfo = false
                // The panel list puts the price info first, then only the tags that are not
                // invisible.
                goodsView.showFilterTags(model.goodsData.filterPriceInfo, ArrayList<Any>().apply {
                    add(d1.filterPriceInfo)
                    addAll(d1.filterTags.filter { !it.invisible })
                })
            }
            is SearchEvent -> GoodsClickTracker.open(goodsView.getLifecycleContext(), "${globalSearchParams.keyword} ${action.word}")
            is GoodsDetailEvent -> GoodsClickTracker.open(goodsView.getLifecycleContext(), action.query, true)
        }
    }

    /**
     * Runs on ON_DESTROY only while this object is registered as an observer of a lifecycle.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        model.clearDisposable()
    }

    /**
     * Copies the filter count, ad start index, a fresh copy of the items, the arrangement flags,
     * search id, sort type and filter tags into the snapshot.
     */
    private fun updateUiState() {
        uiState.setCurrentFilterTagNumber(SearchFilterHelper.getSelectedFilterNumber(model.goodsData.filterTags))
        uiState.goodsItemStartPos = model.getAdIndex()
        uiState.setRvList(model.stateLiveData.value?.items?.let { ArrayList(it) } ?: ArrayList())
        uiState.goodsIsSingleArrangement = model.goodsData.isGridMode
        uiState.setRecommendGoodsIsSingleArrangement(model.goodsData.isSwitchable())
        uiState.setSearchId(model.pageState.searchId)
        uiState.sortType = model.pageState.sortType
        uiState.goodsFilters = model.goodsData.filterTags
    }

    private fun trackSearchEvent() {
        TrackBuilder().apply {
            withSearchId(globalSearchParams.currentSearchId)
            withEvent {
                setTargetType(TargetType.store_search_result_goods_target)
                setAction(TrackAction.search_result_switch_display_style)
            }
            withSearchTarget {
                setKeyword(globalSearchParams.keyword)
                setWordFrom(TrackBuilder.toWordFromType(globalSearchParams.wordFrom))
                setAbTestInfo(SearchAbTest.Config.get())
                // Sort type and filters are read from the snapshot, so they reflect the last
                // updateUiState call and not the model directly.
                val sortType = getStatus(GoodsPositionInfo::class)?.sortType ?: ""
                setSortType(TrackBuilder.toSortType(sortType))
                val goodsFilters = getStatus(GoodsPositionInfo::class)?.goodsFilters
                setFilters(listOf(SearchFilterHelper.buildGoodsFilterParams(goodsFilters)))
                // The arrangement type follows model.isFiltering(): single column when it is true,
                // double column otherwise.
                if (model.isFiltering()) {
                    setArrangementType(SearchResultArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL)
                } else {
                    setArrangementType(SearchResultArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
                }
            }
            withStoreTarget {
                setStoreId(globalSearchParams.storeId)
            }
            track()
        }
    }

    private fun trackFilterTagGroups() {
        model.goodsData.filterTags.forEachIndexed { index, word ->
            // impressions are tracked for the first four tag groups only
            if (index > 3) {
                // This return leaves trackFilterTagGroups itself, because forEachIndexed is
                // inline, so the loop ends as soon as index 4 is reached.
                return
            }
            TrackBuilder().apply {
                withEvent {
                    setTargetType(TargetType.search_result_goods_target)
                    setTargetDisplayType(TargetDisplayType.search_word_display_style_in_search_result_filter_word)
                    setAction(TrackAction.impression)
                }
                withIndex {
                    // Positions are 1-based, so the tag at index 0 is reported as position 1.
                    setPosition(index + 1)
                }
                withSearchWord(this@StoreResultGoodsPagePresenter, word.title)
                withWordRequestId(globalSearchParams.currentSearchId)
                track()
            }
        }
    }
}
