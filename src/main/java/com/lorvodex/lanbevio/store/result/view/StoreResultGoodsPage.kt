/*
 * Shows store search results as a two-column staggered grid of goods, driven by a presenter that
 * answers through the GoodsPageView callbacks. requestGoods and requestInitialGoods send actions
 * to the presenter. Results come back through onFirstPageLoaded, which replaces the adapter list,
 * or onMoreGoodsLoaded, which appends to it. Both renumber the goods items and notify the adapter
 * themselves. The page shares pageState, the adapter's data list and the inherited hasEnd flag
 * between these callbacks; setLoadMoreEnabled sets hasEnd, and the scroll listener checks it
 * before asking for the next page.
 */
package com.lorvodex.lanbevio.store.result.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import com.lorvodex.lanbevio.store.result.adapter.StoreResultGoodsAdapter
import com.lorvodex.lanbevio.store.result.itemview.StoreResultGoodsGeneralFilterView
import com.lorvodex.lanbevio.store.result.presenter.StoreResultGoodsPagePresenter
import com.lorvodex.lanbevio.store.view.PerformanceMonitorRecyclerView
import com.lorvodex.lanbevio.store.view.ResultContainerPage
import com.lorvodex.lanbevio.widgets.LanbevioGlobalStatusView
import com.lorvodex.lanbevio.widgets.decoration.LanbevioCardDecoration
import com.lorvodex.performance.track.TrackHelper
import com.lorvodex.xhstheme.R as XhsThemeR
import lanbevio.search.model.GoodsItem
import lanbevio.search.core.GoodsClickTracker
import app.search.bean.tag.SearchGoodsFilter
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo
import search.goods.filter.GoodsFilterData as ExternalFilter
import lib.core.search.store.exposure.ExposureHelper as GoodsExposureTracker
import lib.shared.search.store.result.goods.action.SearchRefreshEvent as GoodsInitialRequest
import lib.shared.search.store.result.goods.action.LoadMoreEvent as GoodsLoadMoreRequest
import lib.shared.search.store.result.goods.action.SearchRefreshEvent as GoodsRefreshRequest
import search.result.GoodsPositionInfo as SearchInfo
import lib.modules.search.store.state.GoodsPageState
import lib.modules.search.store.view.GoodsPageView
import app.share.theme.color.ColorUtils
import lib.modules.widgets.recyclerview.OnLastItemVisibleListener

/**
 * search result goods
 */
@SuppressLint("ViewConstructor")
class StoreResultGoodsPage(context: Context, val globalSearchParams: GlobalSearchParams) : ResultContainerPage(context), GoodsPageView {

    /**
     * Replaced only in onFirstPageLoaded; onMoreGoodsLoaded passes its new state's flags to the
     * listener but never stores that state.
     */
    private var pageState = GoodsPageState()

    /**
     * Created on first access, which is in init when it is registered as a lifecycle observer of
     * the host activity.
     */
    private val goodsPresenter: SearchBasePresenter by lazy { StoreResultGoodsPagePresenter(this, globalSearchParams) }

    /**
     * Starts with an empty list; the page changes adapter.data directly, so every change must be
     * followed by a matching notify call.
     */
    private val mAdapter: StoreResultGoodsAdapter by lazy { StoreResultGoodsAdapter(kotlin.collections.ArrayList(), context, goodsPresenter) }
    /**
     * Starts hidden. onScrollDirection and showFilterTags show it, onPageEnd hides it, and
     * prepareGoodsList re-adds it to this container when filters exist.
     */
    private val generalFilterTopView: StoreResultGoodsGeneralFilterView by lazy {
        StoreResultGoodsGeneralFilterView(context, goodsPresenter).apply {
            visibility = View.GONE
        }
    }

    var uiEventListener: UiEventListener? = null
    private var exposureTracker: GoodsExposureTracker? = null

    /**
     * Looks the view up by id on every access, so it only works after inflateContent has run in
     * init.
     */
    private val mSearchResultListContentTRv: PerformanceMonitorRecyclerView
        get() = findViewById(R.id.mSearchResultListContentTRv)

    private val mResultListEmptyOrNetErrorView: LanbevioGlobalStatusView
        get() = findViewById(R.id.mResultListEmptyOrNetErrorView)

    /**
     * Lets the host follow request start, refresh end and changes to the layout mode or the
     * last-page flag.
     */
    interface UiEventListener {
        fun onRefreshEnd()
        fun onRequestStart()
        fun onStateChanged(isSingleArrangement: Boolean, isLastPage: Boolean)
    }

    override fun onTagFilterChanged(tagGroup: FilterTagGroup, filterCount: String, externalFilter: ExternalFilter) {}
    override fun onFilterCountChanged(filterCount: String) {}
    override fun onGoodsFilterChanged(filterCount: String, goodsFilter: List<Any>) {}

    /**
     * With an empty keyword the result is dropped entirely, including the new state. Otherwise the
     * state is stored before prepareGoodsList reads its filters and flags, and the list is
     * renumbered from 0 before the full redraw.
     */
    override fun onFirstPageLoaded(newGoodsPageState: GoodsPageState, datas: List<Any>) {
        if (TextUtils.isEmpty(globalSearchParams.keyword)) {
            return
        } else {
            pageState = newGoodsPageState
            startPage(pageState.pageIndex())
            prepareGoodsList()
            mAdapter.data.clear()
            mAdapter.data.addAll(datas)
            updateItemIndexes()
            if (mAdapter.itemCount > 0) {
                // Marks the monitored list's session start only when there is something to show.
                mSearchResultListContentTRv.setSessionStart(true)
                mSearchResultListContentTRv.type = "Goods"
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun notifyPageState() {
        scrollToPosition(pageState.pageIndex())
    }

    override fun onPageEnd() {
        // Returns early so an already hidden bar is not set again.
        if (generalFilterTopView.visibility == View.GONE) return
        generalFilterTopView.visibility = View.GONE
    }

    fun prepareGoodsList() {
        if (pageState.hasFilters()) {
            // Removing first keeps the bar from being added twice, because addView fails for a
            // child that already has a parent; it also moves the bar to the end of the children.
            removeView(generalFilterTopView)
            addView(generalFilterTopView)
            scrollToPosition(0)
        }
        // Resets exposure and paging reports so the new list is tracked from scratch.
        exposureTracker?.refresh()
        clearReported()
        uiEventListener?.onStateChanged(pageState.goodsIsSingleArrangement, pageState.isLastPage())
    }

    override fun onMoreGoodsLoaded(newGoodsPageState: GoodsPageState, moreData: List<Any>) {
        mAdapter.data.addAll(moreData)
        // Only the new tail is renumbered. With 20 items and 10 added, the size is 30 and
        // renumbering starts at 30 - 10 = 20.
        updateItemIndexes(mAdapter.data.size - moreData.size)
        if (mAdapter.data.size - moreData.size >= 0)
            // Reports the same start, 20, with a count of 10, so the grid inserts only the new
            // cells.
            mAdapter.notifyItemRangeInserted(mAdapter.data.size - moreData.size, moreData.size)
        else
            mAdapter.notifyItemRangeInserted(0, moreData.size)
        uiEventListener?.onStateChanged(newGoodsPageState.goodsIsSingleArrangement, newGoodsPageState.isLastPage())
    }

    /**
     * Sends the refresh action first, then tells the listener that a request began.
     */
    fun requestGoods(isForce: Boolean = false) {
        goodsPresenter.handleAction(GoodsRefreshRequest(isForce))
        uiEventListener?.onRequestStart()
    }

    /**
     * Every empty or error display also ends the host's refresh indicator.
     */
    override fun showEmptyOrError(show: Boolean) {
        super.showEmptyOrError(show)
        uiEventListener?.onRefreshEnd()
    }

    fun updateItemIndexes(startIndex: Int = 0) {
        // Positions before goodsItemStartPos are held by items that are not goods, so they are
        // subtracted out.
        val firstGoodsIndex = goodsPresenter.getStatus(SearchInfo::class)?.goodsItemStartPos ?: 0
        mAdapter.data?.subList(startIndex, mAdapter.data?.size ?: 0)?.forEachIndexed { index, item ->
            if (item is GoodsItem) {
                // With goodsItemStartPos 2, the goods item at position 5 gets newIndex 3;
                // non-goods entries keep their positions but get no index.
                item.newIndex = startIndex + index - firstGoodsIndex
            }
        }
    }

    override fun showEmpty(enableGuide: Boolean) {
        // Shows the empty state only when nothing is loaded, so a later empty response leaves an
        // existing list in place.
        if (mAdapter.data.isNullOrEmpty()) {
            super.showEmpty(enableGuide)
        }
    }

    /**
     * Requires that the page was built with an AppCompatActivity context; onBackPressed,
     * finishPage and init all rely on this cast.
     */
    override fun getLifecycleContext() = context as AppCompatActivity

    /** The list asks for no further page while one is loading. */
    override fun startLoadMore() = mSearchResultListContentTRv.setLoadStatus(TrackHelper.loadingState())

    override fun showContent() = hideStatus()

    override fun showError() = showStatus(8)

    override fun showGlobalStatus(status: Int, errContent: String, enableTip: Boolean) = showStatus(status, errContent, enableTip)

    override fun setLoadMoreEnabled(status: Boolean) {
        // hasEnd is the inverse of status; while it is true, reaching the last item requests
        // nothing.
        hasEnd = !status
    }

    override fun setSearchKeyword(keyword: String) {
        globalSearchParams.keyword = keyword
    }

    override fun onBackPressed() = getLifecycleContext().onBackPressed()

    /**
     * Clearing the refresh state hides every status view, not only the spinner.
     */
    override fun setRefreshing(status: Boolean) = if (status) showRefreshing() else hideStatus()

    override fun finishPage() = getLifecycleContext().finish()

    override fun refreshPage() = requestGoods(true)

    /**
     * Uses the refresh action with its default arguments and, unlike requestGoods, does not call
     * onRequestStart.
     */
    fun requestInitialGoods() {
        goodsPresenter.handleAction(GoodsInitialRequest())
    }

    fun initRecyclerView() {
        mSearchResultListContentTRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Both spacings are 5dp converted with the system display metrics.
        mSearchResultListContentTRv.addItemDecoration(LanbevioCardDecoration(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()))
        mSearchResultListContentTRv.setOnLastItemVisibleListener(object : OnLastItemVisibleListener {
            override fun onLastItemVisible() {
                // No next page is requested while the empty or error view covers the list.
                if (mResultListEmptyOrNetErrorView.visibility == View.VISIBLE) {
                    return
                }

                if (hasEnd) {
                    return
                }

                goodsPresenter.handleAction(GoodsLoadMoreRequest())
            }
        })
        mSearchResultListContentTRv.adapter = mAdapter
        mResultListEmptyOrNetErrorView.setMGlobalStatusViewActionListener(object : LanbevioGlobalStatusView.ActionListener {
            override fun onAction() {
                // Marks the new search as coming from the retry button, then clears the status and
                // forces a refresh.
                globalSearchParams.wordFrom = "net_error_retry"
                resetStatus()
                goodsPresenter.handleAction(GoodsRefreshRequest(true))
            }
        })

        mSearchResultListContentTRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll callback, with the "goods" paging label.
                trackPaging("goods")
            }
        })

        // Tied to the list view; refreshed in prepareGoodsList and released when the page leaves
        // the window.
        exposureTracker = GoodsExposureTracker(this.mSearchResultListContentTRv)

        mSearchResultListContentTRv.setBackgroundColor(ColorUtils.getColor(XhsThemeR.color.xhsTheme_colorGrayLevel7))
    }

    fun initEmptyView() {
        mResultListEmptyOrNetErrorView.setEmptyType(2)
    }

    override fun onScrollDirection(isScrollDown: Boolean) {
        // The bar is shown on the first scroll in either direction, and its tags are reloaded only
        // as it becomes visible.
        if (generalFilterTopView.visibility == View.VISIBLE) return
        generalFilterTopView.visibility = View.VISIBLE
        refreshGeneralFilter()
    }

    fun refreshGeneralFilter() {
        // Reads the tags from the stored pageState, so they reflect the last first-page load.
        generalFilterTopView.updateFilterTags(pageState.filterTags())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the tracker after the superclass detach work has run.
        exposureTracker?.release()
    }

    override fun onFilterCountUpdated(filterCount: String) {

    }

    override fun getTrackView(): StoreResultGoodsPage {
        return this
    }

    override fun onPageRefreshed(data: List<Any>) {
        // Reuses the current pageState, so the page index and filters stay as they were.
        onFirstPageLoaded(pageState, data)
    }

    override fun onPageAppended(data: List<Any>) {
        // Passes the current state, so the listener gets the existing arrangement and last-page
        // flags.
        onMoreGoodsLoaded(pageState, data)
    }

    override fun scrollToTop() {
        scrollToPosition(0)
    }

    override fun openGoodsDetail(goods: GoodsItem, priceInfo: FilterPriceInfo, goodsFilter: SearchGoodsFilter) {
        // Takes the bi data and the current search id from the shared search params.
        GoodsClickTracker.openGoods(context, goods, globalSearchParams.goodsBi, globalSearchParams.currentSearchId)
    }

    /** The store's bar has no filter panel: the pinned filter bar shows the filters instead. */
    override fun showFilterTags(priceInfo: FilterPriceInfo, filters: List<Any>) {
        // Unlike onScrollDirection, this reloads the tags even when the bar is already visible.
        generalFilterTopView.visibility = View.VISIBLE
        refreshGeneralFilter()
    }

    init {
        // The content must be inflated before initRecyclerView looks up its views, and the
        // presenter is registered before any request can be sent.
        super.inflateContent()
        super.attachScrollListener()
        (getLifecycleContext() as ComponentActivity).lifecycle.addObserver(goodsPresenter)
        initRecyclerView()
        initEmptyView()
    }
}
