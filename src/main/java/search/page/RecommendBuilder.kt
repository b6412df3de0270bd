/*
 * Assembles the recommend page for one RecommendPosition. build inflates the view, creates a
 * SearchPageController and builds a component from the parent SearchDependency together with a
 * SearchComponent module that carries the same view, controller and stackType. The module's four
 * private BehaviorSubjects are each exposed twice, once as an Observer for writers and once as an
 * Observable for readers, so child parts publish and listen through one shared relay.
 * SearchPageComponent combines the controller component with the trending, autocomplete and
 * toolbar dependency interfaces, so one component can supply all three child builders.
 */
package search.page

import android.view.LayoutInflater
import android.view.ViewGroup
import app.share.search.page.data.ExpandStatus
import search.model.SearchPageType
import app.search.autocomplete.AutoCompleteBuilder
import search.recommend.toolbar.RecommendToolbarBuilder
import app.search.trending.history.TrendingBuilder
import search.result.page.ResultType
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.entities.SearchConfigBean
import com.lorvodex.lanbevio.search.recommend.RecommendView
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RecommendBuilder(
        dependency: SearchDependency,
        val stackType: RecommendPosition
) : BaseBuilder<RecommendView, RecommendRouter, RecommendBuilder.SearchDependency>(dependency) {

    /**
     * The stackType given at construction is forwarded to the module, so each builder instance
     * produces pages for a single position.
     */
    fun build(parentViewGroup: ViewGroup): RecommendRouter {
        val view = createView(parentViewGroup)
        val controller = SearchPageController()

        val component = TrendingSearchComponent
                .builder()
                .searchDependency(dependency)
                .searchComponent(SearchComponent(view, controller, stackType))
                .build()

        return RecommendRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RecommendView {
        val view = inflater.inflate(R.layout.lanbevio_search_recommend_layout, parentViewGroup, false)
        return view as RecommendView
    }

    /**
     * Inputs arrive as Observables and subjects. The three Observers at the end carry action data,
     * history reloads and recommend-type changes back to the parent.
     */
    interface SearchDependency {
        fun activity(): XhsActivity
        fun refreshObservable(): Observable<Unit>
        fun screenshotShareObservable(): Observable<Unit>
        fun resultTypeObservable(): Observable<ResultType>
        fun searchRecommendTypeObservable(): Observable<Pair<RecommendPosition, RecommendType>>
        fun searchTrendingTypeObservable(): Observable<Pair<RecommendPosition, FeedSource>>
        fun showKeyboardSubject(): io.reactivex.subjects.Subject<Boolean>
        fun signalSubject(): BehaviorSubject<Pair<SearchPageType, Any>>
        fun pageEventSubject(): BehaviorSubject<ExpandStatus>

        fun searchActionDataObserver(): Observer<SearchActionData>
        fun reloadSearchHistoryObserver(): Observer<Unit>
        fun recommendTypeObserver(): Observer<Pair<RecommendPosition, RecommendType>>
    }

    class SearchComponent(view: RecommendView, controller: SearchPageController, val stackType: RecommendPosition)
        : ViewRouter<RecommendView, SearchPageController>(view, controller) {

        /**
         * Each relay is a BehaviorSubject, so a reader that subscribes late still receives the
         * last value written. For example, a word pushed to searchInputSubject before
         * searchWordStream is subscribed is replayed when the subscription starts.
         */
        private val queryEventsRelay = BehaviorSubject.create<String>()
        private val historyEventsRelay = BehaviorSubject.create<String>()
        private val clickEventsRelay = BehaviorSubject.create<String>()
        private val resultEventsRelay = BehaviorSubject.create<String>()
        fun searchConfigSubject() = BehaviorSubject.create<Pair<RecommendPosition, SearchConfigBean>>()
        fun searchKeywordStream() = PublishSubject.create<String>()

        /**
         * Each pair below shares one relay. searchHintSubject feeds searchResultStream,
         * searchInputSubject feeds searchWordStream, searchSuggestSubject feeds
         * searchActionStream, and searchQueryStream feeds searchStateSubject.
         */
        fun searchResultStream(): Observable<String> = resultEventsRelay
        fun searchHintSubject(): Observer<String> = resultEventsRelay

        fun searchWordStream(): Observable<String> = queryEventsRelay
        fun searchInputSubject(): Observer<String> = queryEventsRelay

        fun searchActionStream(): Observable<String> = clickEventsRelay
        fun searchSuggestSubject(): Observer<String> = clickEventsRelay

        fun searchStateSubject(): Observable<String> = historyEventsRelay
        fun searchQueryStream(): Observer<String> = historyEventsRelay

        fun presenter() = RecommendViewHelper(view)
    }

    interface SearchPageComponent : Component<SearchPageController>,
            TrendingBuilder.TrendingDependency,
            AutoCompleteBuilder.AutoCompleteDependency,
            RecommendToolbarBuilder.RecommendToolbarDependency
}
