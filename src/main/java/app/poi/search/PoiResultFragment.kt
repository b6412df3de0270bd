/*
 * Controller for a POI search result list that wires a MultiTypeAdapter and reacts to search,
 * filter, tab, toolbar, visibility and lifecycle streams. Loads go through poiRepo: it emits
 * (LoadType, items) pairs, where POI_LIST replaces the adapter contents and any other type only
 * pushes true into updateFilterTitleSubject. Paging uses refreshWithDiff, which yields the new
 * list plus a diff that is dispatched to the adapter. trackHelper receives click, exposure,
 * page-view and exit events, gated on presenter.isPageVisible() in most paths. onAttach registers
 * the adapter binders before any subscription, and the lateinit fields must be assigned before it
 * runs.
 */
package app.poi.search

import android.os.Bundle
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import lanbevio.search.model.SearchActionType
import poi.model.PoiCategory
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.lorvodex.foundation.framework.v2.BaseController
import search.model.SearchInputAction
import search.helpers.ErrorReporter
import app.core.utils.ext.bindAction
import app.core.utils.ext.bindClick
import app.core.utils.ext.bindNext
import app.core.utils.ext.subscribeNext
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import search.poi.adapter.PoiCityChangeAdapter
import search.poi.adapter.PoiItemAdapter
import search.poi.model.CityChangeBean
import search.poi.model.SelectedFilter
import search.poi.model.PoiFilterType
import search.poi.model.PoiSortType
import search.poi.model.SearchPoiItemBase
import search.result.page.ResultType
import app.search.loading.LoadingItem
import app.search.result.adapter.LoadingOrEndAdapter
import app.search.result.adapter.NetworkErrorAdapter
import app.search.result.adapter.PlaceHolderAdapter
import app.search.loading.EmptyPlaceholderItem
import app.search.loading.NetworkErrorItem
import app.poi.search.UserResultPresenter as SearchResultPoiManager
import app.poi.search.PagePresenter as SearchPoiTracker

class PoiResultFragment : BaseController<SearchResultPoiViewPresenter, PoiResultFragment, SearchResultPoiController>() {

    /**
     * These lateinit fields are read from onAttach onward; reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: XhsActivity
    lateinit var poiRepo: SearchResultPoiManager
    lateinit var trackHelper: SearchPoiTracker

    lateinit var searchActionDataObservable: Observable<SearchActionData>
    lateinit var adapter: MultiTypeAdapter
    lateinit var reloadFilterDataSubject: PublishSubject<PoiFilterType>
    lateinit var trackReloadFilterDataSubject: PublishSubject<PoiFilterType>
    lateinit var trackComprehensiveReloadFilter: PublishSubject<PoiSortType>
    lateinit var hideFilterViewSubject: PublishSubject<PoiFilterType>
    lateinit var updateFilterTitleSubject: PublishSubject<Boolean>
    lateinit var searchResultTabObservable: Observable<ResultType>

    lateinit var searchToolbarEventObservable: PublishSubject<SearchInputAction>

    /**
     * The same instance is registered for SearchPoiItemBase rows and observed in
     * bindPoiItemClicks, so clicks only arrive if both use this one binder.
     */
    private val poiItemBinder = PoiItemAdapter()

    private val poiCityChangeBinder = PoiCityChangeAdapter()

    /**
     * Starts as RESULT_POI, is overwritten by every tab event and is passed to poiRepo.setListener
     * on each toolbar event.
     */
    private var selectedTab: ResultType = ResultType.RESULT_POI


    /**
     * Each emission pairs an item with its position; the false flag marks a click, while
     * bindExposureTracking passes true for the same call. After tracking, the item's link is
     * opened through Routers.
     */
    private fun bindPoiItemClicks() {
        this.poiItemBinder.subject.observeOn(AndroidSchedulers.mainThread()).bindClick(this, {
            this.trackHelper.trackNoteClick(false, it.second, it.first.id, PoiCategory.fromValueStr(it.first.category))
            Routers.build(it.first.link).open(this.activity)
        }, ErrorReporter::e)
    }

    private fun bindFilterEvents() {
        // These two subjects only record tracking and an exit; the actual reload is driven by
        // reloadFilterDataSubject below.
        this.trackReloadFilterDataSubject.bindClick(this, {
            this.trackHelper.dispatchFilterTrack(it)
            this.trackHelper.trackResultExit()
        }, ErrorReporter::e)


        this.trackComprehensiveReloadFilter.bindClick(this, {
            this.trackHelper.trackSortClick(it)
            this.trackHelper.trackResultExit()
        }, ErrorReporter::e)

        this.reloadFilterDataSubject.bindClick(this, {
            this.loadFilterPoiList()
        }, ErrorReporter::e)
    }

    /**
     * Keeps poiRepo.searchAction equal to the latest search, which loadFirstPoiList compares
     * against the cached keyword.
     */
    private fun bindSearchActionData() {
        this.searchActionDataObservable.`as`<ObservableSubscribeProxy<SearchActionData>>(AutoDispose.autoDisposable<SearchActionData>(this))
            .subscribeNext {
                this.poiRepo.searchAction = it
            }

    }

    private fun bindToolbarEvents() {
        // Tracking happens only while the page is visible, but setListener is called with the
        // current tab on every event.
        this.searchToolbarEventObservable.bindClick(this, { event ->
            if (this.presenter.isPageVisible()) {
                this.trackHelper.trackEntryEvent(event)
            }

            this.poiRepo.setListener(this.selectedTab)
        }, ErrorReporter::e)
    }


    private fun bindResultTabEvents() {
        // selectedTab is updated even when the page is hidden, so later toolbar events use the
        // latest tab.
        this.searchResultTabObservable.bindClick(this, {
            if (this.presenter.isPageVisible()) {
                this.trackHelper.trackPageType(it)
            }

            this.selectedTab = it
        }, ErrorReporter::e)
    }

    /**
     * pageSubject emits adapter positions; getOrNull returns null for an out-of-range position,
     * and non-POI rows such as LoadingItem are skipped.
     */
    private fun bindExposureTracking() {
        this.trackHelper.pageSubject.bindClick(this, {
            val item = this.adapter.items.getOrNull(it)
            if (item is SearchPoiItemBase) {
                this.trackHelper.trackNoteClick(true, it, item.id, PoiCategory.fromValueStr(item.category))
            }
        }, ErrorReporter::e)
        this.trackHelper.bindImpressionTracking(this.presenter.getRecyclerView())
    }

    /**
     * When true, starts result timing, attaches the child view and loads; when false, records an
     * exit and hides every filter view.
     */
    private fun observeVisibility(): Disposable = this.presenter.visibleChange()
        .observeOn(AndroidSchedulers.mainThread())
        .bindClick(this, {
            if (it) {
                this.trackHelper.markResultStart()
                this.linker?.attachChildView()
                this.loadFirstPoiList()
            } else {
                this.trackHelper.trackResultExit()
                this.hideFilterViewSubject.onNext(PoiFilterType.POI_FILTER_TYPE_ALL)
            }
        }, ErrorReporter::e)


    private fun loadFirstPoiList() {
        // If the keyword is already cached, e.g. cacheKeyWord "cafe" and keyword "cafe", the
        // method returns before fetching or tracking a page view.
        if (this.poiRepo.filterState.cacheKeyWord == this.poiRepo.searchAction.keyword) {
            return
        }


        // The lambda forwards each loading state to the presenter while the request runs.
        this.poiRepo.loadPoiList {
            this.presenter.showLoading(it)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .bindClick(this, {
                // Impressions are paused before each result is applied; onDetach resumes them.
                this.trackHelper.pauseImpression()
                if (it.first == SearchResultPoiManager.LoadType.POI_LIST) {
                    this.adapter.items = it.second
                    this.adapter.notifyDataSetChanged()
                } else {
                    this.updateFilterTitleSubject.onNext(true)
                }
            }, ErrorReporter::e)

        // Runs right after subscribing, so the page view is recorded before the data arrives.
        this.trackHelper.trackPageView()

    }

    private fun loadFilterPoiList() {
        // Unlike loadFirstPoiList, there is no keyword check here, so every filter change
        // refetches through loadInitialData.
        this.poiRepo.loadInitialData { this.presenter.showLoading(it) }.observeOn(AndroidSchedulers.mainThread()).bindClick(this, {
            this.trackHelper.pauseImpression()
            if (it.first == SearchResultPoiManager.LoadType.POI_LIST) {
                this.adapter.items = it.second
                this.adapter.notifyDataSetChanged()
            } else {
                this.updateFilterTitleSubject.onNext(true)

            }
        }, { ErrorReporter.e(it) })

        this.trackHelper.trackPageView()
    }

    /**
     * initAdapter comes first so the binders are registered and the adapter is bound before any
     * stream can deliver items or clicks.
     */
    override fun onAttach(savedViewState: Bundle?) {
        super.onAttach(savedViewState)
        initAdapter()
        this.bindSearchActionData()
        this.observeVisibility()
        this.listenLifecycleEvent()
        this.listenAttachEvent()
        this.listenPresenterEvents()
        this.listenLoadMoreEvent()
        this.bindPoiItemClicks()
        this.bindPoiCityChange()
        this.bindFilterEvents()
        this.bindResultTabEvents()
        this.bindToolbarEvents()
        this.bindExposureTracking()
    }

    /**
     * Resumes impressions paused by loads; the child view detach is skipped when linker is null.
     */
    override fun onDetach() {
        super.onDetach()
        this.trackHelper.resumeImpression()
        this.linker?.detachChildView()
    }

    /**
     * Events are dropped while the page is hidden. ON_PAUSE mirrors the hidden branch of
     * observeVisibility, and ON_RESUME restarts timing and logs a page view without reloading.
     */
    private fun listenLifecycleEvent() = this.activity.lifecycle().filter { this.presenter.isPageVisible() }.bindClick(this, {
        when (it) {
            LifecycleEvent.ON_PAUSE -> {
                this.trackHelper.trackResultExit()
                this.hideFilterViewSubject.onNext(PoiFilterType.POI_FILTER_TYPE_ALL)
            }
            LifecycleEvent.ON_RESUME -> {
                this.trackHelper.markResultStart()
                this.trackHelper.trackPageView()
            }
            else -> {
                // ignore event
            }
        }
    }, ErrorReporter::e)

    /**
     * The presenter receives canLoadMore as a predicate and calls loadMore when paging should
     * continue.
     */
    private fun listenLoadMoreEvent() {
        this.presenter.loadMore {
            this.poiRepo.canLoadMore()
        }.bindAction(this, ::loadMore)
    }

    private fun loadMore() {
        // The items are assigned before dispatchUpdatesTo, so the adapter already holds the new
        // list when the diff notifies it.
        this.poiRepo.refreshWithDiff().observeOn(AndroidSchedulers.mainThread()).bindClick(this, {
            this.adapter.items = it.first
            it.second.dispatchUpdatesTo(this.adapter)
        }, ErrorReporter::e)
    }

    private fun initAdapter() {
        // Retry marks the search as RETRY and reloads; it passes through the same cached-keyword
        // check in loadFirstPoiList.
        this.adapter.register(NetworkErrorItem::class, NetworkErrorAdapter {
            this.poiRepo.searchAction = this.poiRepo.searchAction.copy(wordFrom = SearchActionType.RETRY)
            this.loadFirstPoiList()
        })

        this.adapter.register(EmptyPlaceholderItem::class, PlaceHolderAdapter())
        this.adapter.register(LoadingItem::class, LoadingOrEndAdapter())
        this.adapter.register(SearchPoiItemBase::class, this.poiItemBinder)
        this.adapter.register(CityChangeBean::class, this.poiCityChangeBinder)
        // Called after every register call so the presenter receives a fully configured adapter.
        this.presenter.bindAdapter(this.adapter)
    }

    private fun listenAttachEvent() {
        // An attach while visible repeats the visible branch of observeVisibility: timing, child
        // view and first load.
        this.presenter.attachObservable().observeOn(AndroidSchedulers.mainThread()).bindNext(this) {
            if (this.presenter.isPageVisible()) {
                this.trackHelper.markResultStart()
                this.linker?.attachChildView()
                this.loadFirstPoiList()
            }
        }
    }


    private fun listenPresenterEvents() {
        // A detach while visible records an exit and closes all filter views, like ON_PAUSE.
        this.presenter.detachObservable().bindNext(this) {
            if (this.presenter.isPageVisible()) {
                this.trackHelper.trackResultExit()
                this.hideFilterViewSubject.onNext(PoiFilterType.POI_FILTER_TYPE_ALL)
            }
        }
    }

    private fun bindPoiCityChange() {
        // Builds a city filter from filterState.currentCity and stores it under
        // POI_FILTER_TYPE_CITY before reloading through the unconditional filter path.
        this.poiCityChangeBinder.subject.observeOn(AndroidSchedulers.mainThread()).bindClick(this, {
            this.poiRepo.putFilter(
                PoiFilterType.POI_FILTER_TYPE_CITY,
                SelectedFilter(
                    parentId = this.poiRepo.filterState.currentCity.parent_id,
                    fixedData = false,
                    childId = this.poiRepo.filterState.currentCity.id,
                    childName = this.poiRepo.filterState.currentCity.name,
                    isAll = this.poiRepo.filterState.currentCity.isAll
                )
            )

            this.loadFilterPoiList()
        }, ErrorReporter::e)
    }


}
