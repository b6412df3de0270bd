/*
 * Runs a goods-search result list by wiring injected event streams to store fetches and tracker
 * calls. The streams are page visibility, attach/detach, the filter button, filter toggles, sort
 * changes, item clicks, screenshots and activity lifecycle, and the store's results are written
 * into the shared adapter. Searches and filter requests replace the whole item list and pass its
 * first FilterActionEvent to filterDataObserver, while paging applies a diff instead. The side
 * filter screen is opened with request code 2, and the wrapper it returns comes back through
 * requestFilter. skuModel holds the shared state read here: actionData, searchKeyword, filters,
 * sort type and the loading flag.
 */
package search.result.sku.inject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.uber.autodispose.AutoDispose.autoDisposable
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.pages.sku.activity.SkuActivity
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup
import com.lorvodex.lanbevio.search.result.sku.activity.ResultSkuActivity
import com.lorvodex.lanbevio.search.result.sku.item.right_filter.ResultSkuRightFilterActivity
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import lanbevio.search.model.SearchActionType
import lanbevio.search.model.SearchGoodsItem
import app.search.goods.sku.SkuFilterOption
import app.search.goods.sku.SkuFilterStore
import app.search.goods.sku.SkuTracker
import app.search.goods.sku.SkuFilterJsonKt.buildSkuFilterJson
import app.search.goods.sku.SkuPageInfoConverterKt.convertToSkuPageInfo
import search.common.SearchIntentHelper
import search.helpers.ErrorReporter
import search.result.feedback.FilterActionEvent
import com.lorvodex.foundation.framework.v2.BaseController
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent
import app.core.utils.view.ViewClickObservable
import widgets.toast.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import javax.inject.Inject
import app.track.event.model.ActionType

class SkuFilterPage : BaseController<ResultSkuPresenter, SkuFilterPage, ResultSkuLinker>() {

    @Inject
    lateinit var skuModel: SkuFilterStore

    @Inject
    lateinit var activity: XhsActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    /**
     * Each emission overwrites skuModel.actionData, and its keyword is what every later search in
     * this class uses.
     */
    @Inject
    lateinit var searchActionDataObservable: Observable<SearchActionData>

    @Inject
    lateinit var trackHelper: SkuTracker

    // 筛选按钮的点击事件
    @Inject
    lateinit var showGoodsFilterWindow: Subject<FilterActionEvent>

    // 筛选选项的点击事件
    @Inject
    lateinit var selectFilterItem: Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>>

    @Inject
    lateinit var updateSortType: Subject<Triple<FilterActionEvent, String, Int>>

    /**
     * Receives the first FilterActionEvent found in each freshly fetched result list, from both
     * searches and filter requests.
     */
    @Inject
    lateinit var filterDataObserver: Observer<FilterActionEvent>

    @Inject
    lateinit var clickSkuItemSubject: Subject<Pair<SearchGoodsItem, Int>>

    @Inject
    lateinit var screenshotShareObservable: Observable<Unit>

    override fun onAttach(savedViewState: Bundle?) {
        super.onAttach(savedViewState)
        // The adapter's item types are registered and bound to the presenter before any search
        // below can fill it.
        initAdapter()
        observeSearchAction() // 监听来自搜索页的事件
        ViewClickObservable.subscribe(presenter.visibleChange()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(autoDisposable(this))) {
            if (it) {
                trackHelper.trackStart()
                // On becoming visible, a new search runs only when the pending keyword differs
                // from the store's searchKeyword. For example, "shoes" against "bags" searches
                // again, while equal keywords keep the current list.
                if (skuModel.actionData.keyword != skuModel.searchKeyword) {
                    triggerSearch(skuModel.actionData.keyword)
                }
            } else {
                trackHelper.trackPageEnd()
            }
        }
        ViewClickObservable.subscribe(presenter.attachObservable().`as`(autoDisposable(this))) {
            // A search starts on attach when the page is visible or when the host is
            // ResultSkuActivity; otherwise it waits for the visibility stream above.
            if (presenter.isPageVisible() || activity is ResultSkuActivity) {
                trackHelper.trackStart()
                triggerSearch(skuModel.actionData.keyword)
            } else {
                // do nothing
            }
            if (presenter.isPageVisible()) {
                trackHelper.trackStart()
            }
        }
        observePageVisibility()

        listenLifecycleEvent()

        ViewClickObservable.subscribe(showGoodsFilterWindow.`as`(autoDisposable(this))) {
            // Filter groups marked innerInvisible are not offered. If none remain,
            // triggerFilterList shows a toast instead of opening the filter screen.
            triggerFilterList(skuModel.skuFilters.filter { !it.innerInvisible })
            // 筛选按钮
            trackHelper.trackFilterUpdate()
        }

        // Only PurchaseAvailable and XhsOsio trigger a request. Each tracking call passes the new
        // value for the toggled option and the store's current value for the other.
        ViewClickObservable.subscribe(selectFilterItem.`as`(autoDisposable(this))) { (_, option, value) ->
            when (option) {
                SkuFilterOption.PurchaseAvailable -> {
                    requestFilter(pursale = value)
                    trackHelper.trackFilterAction(ActionType.search_resort_by_purchasable, skuModel.skuFilters, value, skuModel.xhsOsio)
                }
                SkuFilterOption.XhsOsio -> {
                    requestFilter(redheart = value)
                    trackHelper.trackFilterAction(ActionType.search_resort_by_redheart, skuModel.skuFilters, skuModel.purchaseAvailable, value)
                }
                else -> {
                    // do nothing
                }
            }

        }

        // 更新排序的筛选框type
        ViewClickObservable.subscribe(updateSortType.`as`(autoDisposable(this))) { (_, type, _) ->
            requestFilter(sort = type)
            // The sort type string goes to fetchFilter unchanged, and the Int in the triple is
            // ignored.
            trackHelper.trackSortChange(type)
        }

        // 商品点击 & 曝光
        ViewClickObservable.subscribe(clickSkuItemSubject.`as`(autoDisposable(this))) { (item, index) ->

            trackHelper.trackItemImpression(item, index, false)
            // The click is tracked as an impression with false before the detail screen opens with
            // an empty second argument.
            SkuActivity.startActivity(activity, item.id, "", item.link, convertToSkuPageInfo(item))
        }

        bindScreenshotShare()

        // Tracks exposure on the presenter's list until onDetach detaches it.
        trackHelper.attachToRecyclerView(presenter.recyclerView)
    }

    override fun onDetach() {
        super.onDetach()
        trackHelper.detachRecyclerView()
        // Page end is tracked here only inside ResultSkuActivity. In other hosts, the detach
        // subscription in observePageVisibility covers it when the page is visible.
        if (activity is ResultSkuActivity) {
            trackHelper.trackPageEnd()
        }
    }

    private fun initAdapter() {
        adapter.register(app.search.loading.NetworkErrorItem::class.java, app.search.result.adapter.NetworkErrorAdapter {
            // Retrying marks the action as RETRY before rerunning the search with the same
            // keyword.
            skuModel.actionData = skuModel.actionData.copy(wordFrom = SearchActionType.RETRY)
            triggerSearch(skuModel.actionData.keyword)
        })

        adapter.register(app.search.loading.EmptyPlaceholderItem::class.java, app.search.result.adapter.PlaceHolderAdapter())
        adapter.register(app.search.loading.LoadingItem::class.java, app.search.result.adapter.LoadingOrEndAdapter())

        adapter.register(app.search.loading.UserEmptyRetryItem::class.java, app.search.result.adapter.KidsModeEmptyAdapter {
            // The empty-retry row opens a fixed route from this activity through Routers.
            Routers.build("xhsdiscover://rn/app-settings/teenager/password/2?source=native").open(activity)
        })

        // Binding happens after every item type is registered, so the adapter can render each kind
        // of row the store may return.
        presenter.bindAdapter(adapter)

        // No next page is asked for while one is loading (the store also stops at the end row).
        ViewClickObservable.subscribe(presenter.loadMore { !skuModel.loading.get() }
                .`as`(autoDisposable(this))) {
            loadMore()
        }
    }

    private fun observePageVisibility() {
        ViewClickObservable.subscribe(presenter.detachObservable().`as`(autoDisposable(this))) {
            if (presenter.isPageVisible()) {
                trackHelper.trackPageEnd()
            } else {
                // do nothing
            }
        }
    }

    private fun bindScreenshotShare() {
        ViewClickObservable.subscribe(screenshotShareObservable.filter {
            presenter.isPageVisible()
        }.`as`(autoDisposable(this))) {
            trackHelper.trackScreenshot(activity)
        }
    }

    private fun observeSearchAction() {
        ViewClickObservable.subscribe(searchActionDataObservable.`as`(autoDisposable(this))) {
            skuModel.actionData = it
        }
    }

    /**
     * fetchSearch's callback drives the loading indicator. A result replaces the full list and
     * redraws everything, and an error is only logged, leaving the list as it was.
     */
    private fun triggerSearch(keyword: String) {
        skuModel.fetchSearch(keyword) {
            presenter.showLoading(it)
        }
                .`as`(autoDisposable(this))
                .subscribe(Consumer {
                    adapter.items = it
                    adapter.notifyDataSetChanged()

                    // 筛选数据
                    val e = it.find { item -> item is FilterActionEvent }
                    (e as? FilterActionEvent)?.let { action ->
                        filterDataObserver.onNext(action)
                    }
                }, Consumer { ErrorReporter.logThrowable(it) })

        // The page view is tracked as soon as the request is subscribed, not when its result
        // arrives.
        trackHelper.trackPageView()
    }

    private fun loadMore() {
        // diffResults emits the new list with its diff. The items must be set before
        // dispatchUpdatesTo so the adapter's counts match the positions the diff reports.
        skuModel.diffResults().`as`(autoDisposable(this))
                .subscribe(Consumer {
                    val (items, result) = it
                    adapter.items = items
                    result.dispatchUpdatesTo(adapter)
                }, Consumer(ErrorReporter::logThrowable))
    }

    /**
     * Callers set only the argument that changed and leave the others null; all five are handed to
     * fetchFilter as given. The result is handled exactly like a search result.
     */
    private fun requestFilter(sort: String? = null, pursale: Boolean? = null, redheart: Boolean? = null,
                              isTarget: Boolean? = null, wrapper: ResultSkuFilterDataWrapper? = null) {
        skuModel.fetchFilter(sort, pursale, redheart, isTarget, wrapper) {
            presenter.showLoading(it)
        }
                .`as`(autoDisposable(this))
                .subscribe(Consumer {
                    adapter.items = it
                    adapter.notifyDataSetChanged()

                    // 筛选数据
                    val e = it.find { item -> item is FilterActionEvent }
                    (e as? FilterActionEvent)?.let { action ->
                        filterDataObserver.onNext(action)
                    }
                }, Consumer { ErrorReporter.logThrowable(it) })

        trackHelper.trackPageView()
    }

    private fun triggerFilterList(filterList: List<ResultSkuFilterTagGroup>) {
        if (filterList.isEmpty()) {
            ToastUtils.show(activity.getString(R.string.lanbevio_result_goods_page_text))
            return
        }
        // This snapshot is sent to the filter screen and compared with the returned data in
        // onActivityResult.
        val filterData = skuModel.filterData()

        // request code 2 is handled in onActivityResult
        ResultSkuRightFilterActivity.startActivity(activity, filterData, skuModel.totalCount.toString(),
                SearchIntentHelper.getNormalizedSource(activity.intent),
                skuModel.actionData.keyword, activity is ResultSkuActivity,
                buildSkuFilterJson(skuModel.skuFilters, skuModel.purchaseAvailable, skuModel.xhsOsio),
                skuModel.sortType, skuModel.searchId, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                // Only an OK result with data is used. A missing "outter_data" extra returns
                // without any request.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    var outterData: ResultSkuFilterDataWrapper? = data.getParcelableExtra<ResultSkuFilterDataWrapper>("outter_data") ?: return

                    // A returned wrapper equal to the current filter data (by equals) sends no
                    // request, as when the screen is closed without changes.
                    if (outterData == skuModel.filterData()) {
                        // 两个相同不需要刷新
                        outterData = null
                    }

                    outterData?.run {
                        // isTarget is set to true only for requests coming back from the filter
                        // screen.
                        requestFilter(isTarget = true, wrapper = this)
                    }
                }
            }
        }
    }

    /**
     * Lifecycle events count only while the page is visible: resume starts tracking and logs a
     * page view, and pause ends the page. Passing this binds the subscription to the controller,
     * and onAttach ignores the returned Disposable.
     */
    private fun listenLifecycleEvent(): Disposable {
        return ViewClickObservable.subscribe(activity.lifecycle()
                .filter { presenter.isPageVisible() }, this, {
            when (it) {
                LifecycleEvent.ON_RESUME -> {
                    trackHelper.trackStart()
                    trackHelper.trackPageView()
                }
                LifecycleEvent.ON_PAUSE -> {
                    trackHelper.trackPageEnd()
                }
                else -> {
                }
            }
        }, ErrorReporter::logThrowable)
    }
}
