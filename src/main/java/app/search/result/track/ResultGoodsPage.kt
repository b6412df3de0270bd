/*
 * Wires the injected streams in onAttach and keeps three pieces of state: pendingSearch, loading
 * and hasMore. Every new search, sort, filter pick or retry goes through showResult. showResult
 * resets paging, replaces the whole list, then republishes the sticker state, the layout and, when
 * the result asks, the coupons. Paging goes through loadMore, which applies a diff instead.
 * loading blocks a page request while another request runs, and hasMore turns false once a result
 * ends in a LoadingItem. All streams go through the private subscribe helper, which binds them to
 * this controller with AutoDispose and routes errors to ErrorReporter.
 */
package app.search.result.track

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper
import com.lorvodex.lanbevio.search.result.goods.right_filter.ResultGoodsRightFilterActivity
import app.core.platform.thread.SchedulerProvider
import app.search.goods.ResultGoodsCouponsInfoV2
import app.search.goods.SearchResultState
import app.search.loading.EmptyPlaceholderItem
import app.search.loading.LoadingItem
import app.search.loading.NetworkErrorItem
import app.search.loading.UserEmptyRetryItem
import app.search.result.adapter.KidsModeEmptyAdapter
import app.search.result.adapter.LoadingOrEndAdapter
import app.search.result.adapter.NetworkErrorAdapter
import app.search.result.adapter.PlaceHolderAdapter
import com.app.search.page.result.arrangement.GoodsArrangement
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.BaseController
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.net.LanbevioServices
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup
import com.lorvodex.net.api.XhsApi
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import lanbevio.goodssticker.ResultGoodsStickerData
import lanbevio.search.model.GoodsItem
import search.helpers.ErrorReporter
import search.model.FilterRefreshEvent
import search.model.SearchInputAction
import search.result.feedback.SortFilterState
import search.result.goods.adapter.BannerBinder
import search.result.goods.adapter.ErrorViewBinder
import search.result.goods.adapter.OnTagActionListener
import search.result.goods.adapter.RecommendWordsBinder
import search.result.goods.adapter.RecommendWordsDelegate
import lanbevio.search.model.RecommendQueries
import lanbevio.search.core.GoodsClickTracker
import com.lorvodex.lanbevio.search.result.goods.itembinder.ResultAdsGoodsItemBinder
import com.lorvodex.lanbevio.search.result.goods.itembinder.ResultAdsGoodsVerticalItemBinder
import lib.core.search.page.result.goods.binder.ItemActionListener
import search.result.goods.adapter.BannerClickListener
import search.result.goods.adapter.RecommendGoodsInfoAdapter
import search.result.goods.adapter.SessionBannerBinder
import search.result.goods.adapter.SurpriseBoxTipBinder
import search.result.goods.recommend.FilterOption
import lanbevio.search.model.SearchGoodsResponse
import lanbevio.search.model.SessionBannerState
import lanbevio.search.model.SurpriseInfo
import search.result.goods.adapter.GoodsVerticalBinder
import search.result.goods.adapter.GoodsExportFilterAdapter
import search.goods.filter.GoodsFilterData
import com.lorvodex.lanbevio.search.result.goods.itembinder.ResultGoodsGeneralFilterItemBinder
import search.result.goods.adapter.GoodsBannerListener
import search.result.goods.adapter.FilterTagCallback
import search.result.goods.adapter.GoodsFilterListener
import search.result.goods.adapter.GoodsItemListener
import search.result.goods.adapter.ResultGoodsItemDelegate
import search.result.page.ResultItemViewScrollBean
import search.result.page.ResultType
import app.search.filter.vendor.VendorList
import lanbevio.search.model.LiveBannerCard
import lanbevio.search.model.RecommendResult
import search.result.goods.adapter.RecommendQueryWordListener
import search.result.goods.adapter.RecommendVendorAdapter
import search.result.goods.adapter.ZeroResultRecommendWordsBinder
import search.result.goods.adapter.VendorItemListener

/**
 * The goods tab of the search result page: searches the goods of each query the page sends
 * (when the tab is shown), lists them with the filter rows and recommendations, pages on
 * scrolling, sorts and filters from the sticker bar and the filter rows, switches one or two
 * columns from the toolbar, and shows the keyword's coupons at the bottom.
 * Its fields are written by PageMembersInjector (through PageComponent) before attach.
 */
class ResultGoodsPage : BaseController<ResultGoodsPresenter, ResultGoodsPage, ResultGoodsRouter>(),
        GoodsFilterListener, FilterTagCallback, GoodsItemListener, GoodsBannerListener, BannerClickListener, ItemActionListener, OnTagActionListener,
        VendorItemListener, RecommendQueryWordListener {

    /**
     * Reading any of these lateinit fields before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: XhsActivity
    lateinit var goodsRepo: PageDelegate
    lateinit var adapter: MultiTypeAdapter
    lateinit var trackHelper: ResultGoodsTracker
    lateinit var searchActionDataObservable: Observable<SearchActionData>
    /**
     * This page pushes to this observer: showResult sends the sticker bar state here after every
     * full result.
     */
    lateinit var stickerActionObservable: Observer<ResultGoodsStickerData>
    lateinit var recyclerViewScrollEventObserver: Observer<RecyclerViewScrollEvent>
    /**
     * Receives the current layout after every full result and every column switch.
     */
    lateinit var goodsSingleArrangementObservable: Observer<GoodsArrangement>
    lateinit var goodsArrangeChangeObservable: Observable<Unit>
    lateinit var itemViewScrollObservable: Observable<ResultItemViewScrollBean>
    /**
     * Receives coupon info only after CouponsNonEmptyPredicate lets it through.
     */
    lateinit var couponInfoUpdateObserver: Observer<ResultGoodsCouponsInfoV2>
    lateinit var screenshotShareObservable: Observable<Unit>
    lateinit var appbarOffsetObservable: Observable<Int>
    lateinit var searchResultTabObservable: Observable<ResultType>
    lateinit var searchToolbarEventObservable: PublishSubject<SearchInputAction>

    /** The query that came while the tab was hidden; searched when it shows. */
    private var pendingSearch: SearchActionData? = null
    /**
     * True from the start of any search or page request until its stream ends; the paging trigger
     * refuses to fire while it is set.
     */
    private var loading = false
    /**
     * Set back to true by each search and recomputed from every result, so a new query can page
     * again after the previous one ran out.
     */
    private var hasMore = true

    /**
     * Binders are registered and the adapter is handed to the presenter before the subscriptions
     * below, since any of them may put rows in the adapter.
     */
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        registerBinders()
        presenter.setAdapter(adapter)
        trackHelper.bindImpressionTracker(presenter.recyclerView)
        goodsRepo.setPageSource("goods_tab")

        // The repository always gets the action, but the search runs now only when
        // presenter.hasResults() is true; otherwise it waits in pendingSearch until the tab is
        // shown.
        subscribe(searchActionDataObservable) { action ->
            goodsRepo.setSearchAction(action)
            if (presenter.hasResults()) search(action) else pendingSearch = action
        }
        // Showing the tab starts page tracking and runs a waiting query once, since search clears
        // pendingSearch; hiding the tab ends page tracking.
        subscribe(presenter.visibleChangeSubject()) { visible ->
            if (visible) {
                trackHelper.trackPageStart()
                trackHelper.trackPageView()
                pendingSearch?.let { search(it) }
            } else {
                trackHelper.trackPageEnd()
            }
        }
        subscribe(presenter.recyclerViewScrollEvents()) { event ->
            recyclerViewScrollEventObserver.onNext(event)
            // Back-to-top visibility is re-evaluated on every scroll event, after the event is
            // forwarded.
            presenter.updateBackTopVisibility()
        }
        // The predicate is checked on each trigger, so no page is requested while a request runs,
        // after the last page, or while the list is empty.
        subscribe(presenter.loadMore { !loading && hasMore && adapter.items.isNotEmpty() }) { loadMore() }
        subscribe(presenter.backTopClicks()) { presenter.scrollToPosition2(0) }
        // Each toggle subscribes once to the repository's switch; the rows are diffed in place
        // rather than replaced, and the toolbar gets the new layout.
        subscribe(goodsArrangeChangeObservable) {
            subscribe(goodsRepo.toggleSingleArrangement()) {
                dispatch(it, false)
                sendArrangement(it.originData)
            }
        }
        // Only scroll requests that pass ResultGoodsPredicate send the list to the top.
        subscribe(itemViewScrollObservable.filter(ResultGoodsPredicate)) { presenter.scrollToPosition2(0) }
        subscribe(appbarOffsetObservable) { offset ->
            presenter.updateBottomWidgetsY(offset)
            linker?.updateBottomOffset(offset)
        }
        // Leaving for another tab is tracked only while this tab has results.
        subscribe(searchResultTabObservable) { type ->
            if (type != ResultType.RESULT_GOODS && presenter.hasResults()) trackHelper.trackOtherPageType(type)
        }
        // A screenshot share ends page tracking the way hiding the tab does.
        subscribe(screenshotShareObservable) { trackHelper.trackPageEnd() }
    }

    override fun onDetach() {
        trackHelper.releaseImpressionTracker()
        super.onDetach()
    }

    private fun registerBinders() {
        // GoodsItem has six binders and RecommendQueries has two, and the linked selector picks
        // which binder draws each item.
        adapter.register(GoodsItem::class).to(ResultGoodsItemDelegate(this), GoodsVerticalBinder(this), BannerBinder(this), ErrorViewBinder(),
                ResultAdsGoodsItemBinder(this), ResultAdsGoodsVerticalItemBinder(this)).linkWith(ItemBinderSelector)
        adapter.register(RecommendQueries::class).to(RecommendWordsBinder(this), RecommendWordsDelegate(this))
                .linkWith(SingleArrangementBinderSelector)
        adapter.register(SortFilterState::class, ResultGoodsGeneralFilterItemBinder(this))
        adapter.register(GoodsFilterData::class, GoodsExportFilterAdapter(this))
        adapter.register(SurpriseInfo::class, SurpriseBoxTipBinder())
        adapter.register(SessionBannerState::class, SessionBannerBinder(this))
        adapter.register(FilterOption::class, RecommendGoodsInfoAdapter())
        adapter.register(VendorList::class, RecommendVendorAdapter(this))
        adapter.register(RecommendResult::class, ZeroResultRecommendWordsBinder(this))
        adapter.register(LoadingItem::class, LoadingOrEndAdapter())
        adapter.register(EmptyPlaceholderItem::class, PlaceHolderAdapter())
        // Both error rows retry by searching the stored keyword again through showResult.
        adapter.register(NetworkErrorItem::class, NetworkErrorAdapter { retry() })
        adapter.register(UserEmptyRetryItem::class, KidsModeEmptyAdapter { retry() })
    }

    /** A new query (or the same one again after a failure) replaces the list. */
    private fun search(action: SearchActionData) {
        // Cleared first, so showing the tab later does not run this query a second time.
        pendingSearch = null
        goodsRepo.setSearchAction(action)
        showResult(goodsRepo.searchGoods(action.keyword))
    }

    private fun retry() {
        // Repeats the search for the keyword of the last stored action.
        showResult(goodsRepo.searchGoods(goodsRepo.getSearchAction().keyword))
    }

    private fun showResult(result: Observable<DiffData>) {
        // Both flags are reset before subscribing: loading stops paging during the new request,
        // and hasMore starts true for the new list.
        loading = true
        hasMore = true
        presenter.showLoading()
        // doFinally clears loading and hides the loader on completion, error or disposal alike, so
        // a failed search never leaves paging blocked.
        subscribe(result.observeOn(AndroidSchedulers.mainThread()).doFinally {
            loading = false
            presenter.hideLoading()
        }) { data ->
            dispatch(data, true)
            // For example, rows filter, goods, goods give true; rows filter, goods, goods,
            // LoadingItem give false; and rows without any GoodsItem give false, so an empty
            // result never pages.
            hasMore = data.diffResult.first.any { it is GoodsItem } && data.diffResult.first.lastOrNull() !is LoadingItem
            presenter.scrollToPosition2(0)
            val state = data.originData
            // The sticker bar is rebuilt from the result state after the rows, carrying the sort
            // type, position and both filter sets.
            stickerActionObservable.onNext(ResultGoodsStickerData(state.stickerType, state.stickerPos, state.generalFilter, state.externalFilter))
            sendArrangement(state)
            trackHelper.trackSearchResultShow()
            // Coupons are fetched only when the result state asks for them, after everything else
            // is shown.
            if (state.showCoupon) showCoupons()
        }
    }

    /** Tells the toolbar the layout: one column or two, and whether the order is the default one. */
    private fun sendArrangement(state: SearchResultState) {
        // The second argument is true only while the request's sortType equals
        // SortFilterState.DEFAULT.
        goodsSingleArrangementObservable.onNext(GoodsArrangement(state.goodsIsSingleArrangement, goodsRepo.getRequestParams().sortType == SortFilterState.DEFAULT))
    }

    /** Puts the new rows in: the whole list after a search, the diff after paging or a layout switch. */
    private fun dispatch(data: DiffData, replace: Boolean) {
        // Items are swapped first, so the notifications below, whether full or diffed, read the
        // new rows.
        adapter.items = data.diffResult.first
        if (replace) adapter.notifyDataSetChanged() else data.diffResult.second.dispatchUpdatesTo(adapter)
    }

    private fun loadMore() {
        loading = true
        // Unlike showResult, paging shows no loader and does not scroll; the request runs on io,
        // and its result comes back on the main thread.
        subscribe(goodsRepo.loadMoreGoods().subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally { loading = false }) { data ->
            hasMore = data.diffResult.first.size > adapter.items.size && data.diffResult.first.lastOrNull() !is LoadingItem
            dispatch(data, false)
        }
    }

    /** The keyword's coupons, shown pinned to the bottom once there are any. */
    private fun showCoupons() {
        val action = goodsRepo.getSearchAction()
        // Fetched on io and observed on the main thread; the predicate drops empty answers, so no
        // bottom view appears for them.
        val coupons = (XhsApi.getEdithApi(LanbevioServices::class.java) as LanbevioServices).fetchCouponInfo(action.keyword)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(CouponsNonEmptyPredicate)
        subscribe(coupons) { info ->
            linker?.attachBottomView(true, goodsRepo.getRequestParams().searchId, action.keyword, action.wordFrom)
            couponInfoUpdateObserver.onNext(info)
        }
    }

    private fun refreshByFilter(filterKey: String) {
        // onFilterAction may return null, in which case no search runs and the list stays as it
        // is.
        goodsRepo.onFilterAction(filterKey, FilterRefreshEvent.ACTION_REFRESH_GOODS_BY_FILTER)?.let { showResult(it) }
    }

    // Filter rows of the list (external filter groups): a tapped tag is picked or dropped (one per
    // single-choice group) and the goods are searched again under the new selection.
    override fun onTagClick(tag: ResultGoodsFilterTag, adapterPosition: Int, groupIndex: Int, group: ResultGoodsFilterTagGroup) {
        // Picking in a single-choice group first clears every tag, the tapped one included, then
        // sets the tapped tag; dropping a tag leaves the others alone. For example, in a single
        // group with A picked, tapping B leaves only B picked.
        val picked = !tag.selected
        if (picked && group.type == ResultGoodsFilterTagGroup.SINGLE) group.filterTags.forEach { it.selected = false }
        tag.selected = picked
        trackHelper.trackFilterTagClick(groupIndex, group)
        refreshByFilter("FilterGoodVerticalWindow")
    }

    override fun onGroupClick(group: ResultGoodsFilterTagGroup, adapterPosition: Int, groupIndex: Int) {
        // A folded group opens to show all its tags, an open one folds again.
        group.foldGroup = !group.foldGroup
        // A negative position, such as RecyclerView's NO_POSITION of -1, flips the flag without
        // redrawing the row.
        if (adapterPosition >= 0) adapter.notifyItemChanged(adapterPosition)
    }

    // The sort bar (sticker): a sort key, the self-run filter, the filter button.
    override fun onTagRemoved(type: String, state: SortFilterState, position: Int) {
        trackHelper.trackSortClick(type)
        // Every sort tap replaces the whole list through showResult.
        showResult(goodsRepo.sortGoods(type))
    }

    override fun onTagAdded(type: String, state: SortFilterState, position: Int) {
        // Without a self-run group the tap is ignored; with one, every tag flips, so picked tags
        // drop and the others become picked.
        val group = state.selfConductFilter ?: return
        group.filterTags.forEach { it.selected = !it.selected }
        refreshByFilter("FilterGoodVerticalWindow")
    }

    override fun onTagToggled(type: String, state: SortFilterState, position: Int) {
        // The filter button: its red dot goes once it is tapped, and the right filter drawer opens with
        // the query's filter groups and price range.
        if (state.showRedDot) subscribe(goodsRepo.clearFilterRedDot().subscribeOn(SchedulerProvider.io())) {}
        state.showRedDot = false
        val params = goodsRepo.getRequestParams()
        val action = goodsRepo.getSearchAction()
        // The drawer answers through onActivityResult under RIGHT_FILTER_REQUEST.
        ResultGoodsRightFilterActivity.start(activity, goodsRepo.getFilterDataWrapper(), action.keyword, "goods_tab",
                params.sortType, params.searchId, action.wordFrom.strValue, RIGHT_FILTER_REQUEST)
    }

    /** The drawer's picks (outter_data) search the goods again under them. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra is read before the checks, so a null intent or a missing extra gives null.
        val picks = data?.getParcelableExtra<ResultGoodsFilterDataWrapper>("outter_data")
        // All three checks must hold, so a cancelled drawer, another request code, or a result
        // without picks changes nothing.
        if (requestCode == RIGHT_FILTER_REQUEST && resultCode == Activity.RESULT_OK && picks != null) {
            goodsRepo.onFilterAction("FilterGoodRightDrawer", FilterRefreshEvent.ACTION_REFRESH_GOODS_BY_FILTER, picks)?.let { showResult(it) }
        }
    }

    override fun onTagReset(type: String, state: SortFilterState, position: Int) {
        // The self-run filter was shown in the sort row; the tracker has no event for it.
    }

    // Goods cards: a tap opens the goods, a tap on its store row (icon or name) opens the store.
    override fun onItemExpose(position: Int, item: GoodsItem) {
        trackHelper.trackGoodsClick(position, item)
        // The tap is tracked even when the store link is empty, and only the navigation is
        // skipped; onSecondAction goes through this same path.
        if (item.vendorInfo.link.isNotEmpty()) Routers.build(item.vendorInfo.link).open(activity)
    }

    override fun onItemClick(position: Int, item: GoodsItem) {
        trackHelper.trackGoodsShow(item, position)
        // An empty link still records the tracking but opens nothing.
        if (item.link.isNotEmpty()) Routers.build(item.link).open(activity)
    }

    // Ad goods cards: a tap on the card opens the goods, one on its store row the store.
    override fun onFirstAction(position: Int, item: GoodsItem) {
        trackHelper.trackAdsGoodsClick(item, position, false)
        if (item.link.isNotEmpty()) Routers.build(item.link).open(activity)
    }

    override fun onSecondAction(position: Int, item: GoodsItem) {
        // Ad store-row taps reuse the normal store handling, tracking included.
        onItemExpose(position, item)
    }

    override fun onBannerClick(position: Int, item: GoodsItem) {
        trackHelper.trackBannerShow(item, position, false)
        if (item.link.isNotEmpty()) Routers.build(item.link).open(activity)
    }

    // The recommended words among the goods: a tapped word opens a new goods search for it.
    override fun onTagAction(vendorId: String, position: Int) {
        trackHelper.trackKeywordClick(position, vendorId)
        GoodsClickTracker.openGoodsSearch(activity, vendorId)
    }

    // The goods event banners (up to three): a tap opens the event.
    override fun onBannerClick(position: Int, banner: SearchGoodsResponse.GoodsBanner) {
        // Unlike the other taps, a banner tap records no tracking.
        if (banner.link.isNotEmpty()) Routers.build(banner.link).open(activity)
    }

    // The vendor row: a tapped store (or its event banner) opens its page.
    override fun onItemClick(component: LiveBannerCard) {
        // The tracked position is the card's index in the first VendorList row; with no such row,
        // or with a card missing from it, -1 is sent.
        val vendors = adapter.items.filterIsInstance<VendorList>().firstOrNull()?.vendors
        trackHelper.trackItemClick(vendors?.indexOf(component) ?: -1, component)
        if (!component.link.isNullOrEmpty()) Routers.build(component.link).open(activity)
    }

    // The words offered when few or no goods were found: a tapped word searches the goods with it.
    override fun onItemClick(position: Int, recommendQueryWord: SearchGoodsResponse.RecommendQueryWord) {
        trackHelper.trackRecommendQueryClick(position, recommendQueryWord)
        // A null word is passed as an empty string, and this is the only call here that passes
        // true as the third argument.
        GoodsClickTracker.openGoodsSearch(activity, recommendQueryWord.word ?: "", true)
    }

    companion object {
        /** The request code the right filter drawer answers under. */
        const val RIGHT_FILTER_REQUEST = 3
    }

    /**
     * Every stream in this class goes through this helper. AutoDispose ends the stream with this
     * controller, and an error goes to ErrorReporter instead of crashing, although the error still
     * ends that stream.
     */
    private fun <T : Any> subscribe(observable: Observable<T>, onNext: (T) -> Unit) {
        (observable.`as`(AutoDispose.autoDisposable(this)) as ObservableSubscribeProxy<T>)
                .subscribe({ onNext(it) }, { ErrorReporter.e(it) })
    }
}
