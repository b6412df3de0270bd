/*
 * Builds the POI search-result screen: it creates the view, a new PoiResultFragment, and a
 * component from the outer dependency plus a SearchResultPoiModule, then hands all three to a
 * SearchResultPoiLinker. The module keeps one poiRepo. Its anonymous SearchPageInfo reads that
 * repo's search action and filter state on every call, so the tracker built from it sees current
 * values rather than a snapshot. The dependency brings activity-wide streams and the host
 * activity, while the module supplies the presenter, adapter and local subjects.
 */
package app.poi.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.result.poi.SearchResultPoiView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import lanbevio.search.core.SessionManager
import lanbevio.search.model.SearchActionType
import search.common.SearchIntentHelper
import search.model.SearchInputAction
import search.poi.model.PoiFilterType
import search.poi.model.PoiSortType
import search.result.page.ResultType
import app.search.poi.filter.PoiStickerBuilder
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.subjects.PublishSubject
import app.poi.search.UserResultPresenter as SearchResultPoiManager
import app.poi.search.PagePresenter as SearchPoiTracker
import app.poi.search.SearchResultPoiController as SearchResultPoiLinker
import app.poi.search.SearchResultPoiComponent as DaggerSearchResultPoiBuilder_SearchResultPoiComponent

class SearchResultPoiBuilder(dependency: SearchResultPoiDependency) :
    BaseBuilder<SearchResultPoiView, SearchResultPoiLinker, SearchResultPoiBuilder.SearchResultPoiDependency>(
        dependency
    ) {

    /**
     * 创建组件
     */
    interface SearchResultPoiComponent : Component<PoiResultFragment>, PoiStickerBuilder.PoiStickerDependency

    /**
     * 依赖
     */
    interface SearchResultPoiDependency {
        /**
         * Streams and the activity that the host screen must provide; the module also uses the
         * activity to read the launching intent.
         */
        fun actionEvents(): io.reactivex.Observable<SearchActionData>
        fun noteUpdates(): io.reactivex.Observable<ResultType>
        fun visibilityEvents(): PublishSubject<Boolean>
        fun trackEvents(): PublishSubject<SearchInputAction>
        fun activity(): XhsActivity
    }

    /**
     * The same view and fragment instances go to both the module and the returned linker, so they
     * share one view.
     */
    fun build(container: ViewGroup): SearchResultPoiLinker {
        val view = createView(container)

        val fragment = PoiResultFragment()
        val component = DaggerSearchResultPoiBuilder_SearchResultPoiComponent.builder()
            .activityDependencies(dependency)
            .appDependencies(SearchResultPoiModule(view, fragment, dependency.activity()))
            .build()
        return SearchResultPoiLinker(view, fragment, component)
    }

    class SearchResultPoiModule(view: SearchResultPoiView, fragment: PoiResultFragment, val activity: XhsActivity) :
        ViewRouter<SearchResultPoiView, PoiResultFragment>(view, fragment) {

        /**
         * There is one repo per module, and both searchResultPoiManager and the page info below
         * use this instance, so state written through one is seen by the other.
         */
        private val poiRepo = SearchResultPoiManager()

        private val dataSource = object : SearchPageInfo {

            override fun getKeyword(): String {
                return poiRepo.searchAction.keyword
            }

            override fun getFilterPage(): SearchActionType {
                return poiRepo.searchAction.wordFrom
            }

            override fun getSearchId(): String {
                return poiRepo.filterState.searchId
            }

            override fun getSortType(): PoiSortType {
                // A null sort state falls back to smart sort.
                return poiRepo.filterState.filterState
                    ?: PoiSortType.POI_SORT_TYPE_SMART
            }

            override fun getFilters(): String {
                // A new Gson serializes the filter tags to JSON on each call.
                return Gson().toJson(poiRepo.buildFilterTags())
            }

            override fun getPageInstanceId(): String {
                return SessionManager.getSessionId()
            }

            override fun getReferPage(): String {
                // If the listener is null, or normalizing its strValue gives null, the source
                // comes from the activity's launching intent instead.
                return poiRepo.listener?.let { SearchIntentHelper.normalizeSourceInvariant(it.strValue) }
                    ?: SearchIntentHelper.getNormalizedSourceInvariant(activity.intent)
            }
        }

        fun searchResultPoiManager(): SearchResultPoiManager {
            return poiRepo
        }

        /**
         * Each of these providers creates a new subject per call.
         */
        fun filterStateSubject(): PublishSubject<PoiSortType> {
            return PublishSubject.create()
        }

        fun subject(): PublishSubject<PoiFilterType?> {
            return PublishSubject.create<PoiFilterType?>()
        }

        fun actionSubject(): PublishSubject<PoiFilterType> {
            return PublishSubject.create()
        }

        fun filterSubject(): PublishSubject<PoiFilterType> {
            return PublishSubject.create()
        }

        fun visibleSubject(): PublishSubject<Boolean> {
            return PublishSubject.create()
        }

        fun presenter(): SearchResultPoiViewPresenter {
            return SearchResultPoiViewPresenter(view)
        }

        /**
         * The tracker gets the page info itself rather than copied values, so it reads the
         * keyword, filters and search id at the moment it asks.
         */
        fun searchPoiTracker(): SearchPoiTracker {
            return SearchPoiTracker(dataSource)
        }

        fun provideAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): SearchResultPoiView {
        // attachToRoot is false, which leaves attachment to the caller; the cast throws if the
        // layout's root is not a SearchResultPoiView.
        return inflater.inflate(R.layout.lanbevio_search_result_poi_layout, container, false) as SearchResultPoiView
    }
}
