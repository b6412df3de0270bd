/*
 * Assembles the global search page: build makes the view and a SearchPageController, wraps them
 * with the activity in an Interactor, gives that to a Dagger component with the builder's
 * dependency, and returns a router holding all three. The Interactor is the page's shared event
 * hub. It exposes each BehaviorSubject twice, once as an Observable for readers and once as an
 * Observer for writers. Late subscribers get the latest value, except for toolbar events, which
 * use a PublishSubject.
 */
package app.search.globalpage

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.page.GlobalSearchView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.share.search.page.data.ExpandStatus
import search.model.SearchPageType
import search.model.SearchInputAction as SearchToolbarEvent
import search.page.FeedSource
import search.page.RecommendBuilder
import search.page.RecommendPosition
import search.page.RecommendType
import search.result.page.ResultType
import search.result.page.SearchResultBuilder

class GlobalSearchBuilder(dependency: Dependency) :
        BaseBuilder<GlobalSearchView, SearchPageRouter, GlobalSearchBuilder.Dependency>(dependency) {

    /**
     * View and controller are made first because the Interactor module needs both; the same
     * controller instance reaches both the component and the router.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): SearchPageRouter {
        val view = createView(parentViewGroup)
        val presenter = SearchPageController()
        val component = DaggerSearchPageComponent
                .builder()
                .activityComponent(dependency)
                .pageModule(Interactor(view, presenter, activity))
                .build()
        return SearchPageRouter(view, presenter, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): GlobalSearchView {
        // attachToRoot is false, so the parent only supplies layout params and adding the view is
        // left to the caller; the cast throws if the layout root is not a GlobalSearchView.
        return inflater
                .inflate(R.layout.lanbevio_global_search_view_layout, parentViewGroup, false)
                as GlobalSearchView
    }

    interface Dependency

    class Interactor(
            view: GlobalSearchView,
            controller: SearchPageController,
            private val activity: XhsActivity
    ) : ViewRouter<GlobalSearchView, SearchPageController>(
            view,
            controller) {
        private val resetSubject = BehaviorSubject.create<Unit>()
        private val actionSubject = BehaviorSubject.create<SearchActionData>()

        /**
         * Starts empty, so subscribers receive nothing until the first ExpandStatus is pushed.
         */
        val optionsSubject: BehaviorSubject<ExpandStatus> = BehaviorSubject.create()

        fun activity(): XhsActivity = activity

        /**
         * These are the reading and writing sides of one subject: a Unit sent to resetSingle
         * reaches every resetObservable subscriber, and the last one is replayed to later
         * subscribers.
         */
        val resetObservable: Observable<Unit>
            get() = resetSubject
        val resetSingle: Observer<Unit>
            get() = resetSubject
        private val filterPairSubject = BehaviorSubject.create<Pair<RecommendPosition, RecommendType>>()
        private val filterPairBSubject = BehaviorSubject.create<Pair<RecommendPosition, FeedSource>>()
        private val searchTypeSubject = BehaviorSubject.create<ResultType>()
        private val backSubject = BehaviorSubject.create<Unit>()
        val backObservable: Observable<Unit>
            get() = backSubject
        val backSingle: Observer<Unit>
            get() = backSubject
        /**
         * The getter reads keywordSubject only when called, after construction, so declaring the
         * field below it is fine.
         */
        val keywordObservable: Observable<String>
            get() = keywordSubject

        val keywordSingle: Observer<String>
            get() = keywordSubject
        private val keywordSubject = BehaviorSubject.create<String>()

        val actionObservable: Observable<SearchActionData>
            get() = actionSubject


        val actionSingle: Observer<SearchActionData>
            get() = actionSubject

        /**
         * Returns a new subject on each call, so callers that want to share events must share the
         * returned instance.
         */
        fun createEventSubject(): BehaviorSubject<Pair<SearchPageType, Any>> {
            return BehaviorSubject.create()
        }

        fun getFilterPairObservable(): Observable<Pair<RecommendPosition, RecommendType>> {
            return filterPairSubject
        }

        val filterPairSingle: Observer<Pair<RecommendPosition, RecommendType>>
            get() = filterPairSubject

        val searchTypeObservable: Observable<ResultType>
            get() = searchTypeSubject
        val searchTypeSingle: Observer<ResultType>
            get() = searchTypeSubject

        val toolbarEventSubject: PublishSubject<SearchToolbarEvent> = PublishSubject.create<SearchToolbarEvent>()

        fun getFilterPairBObservable(): Observable<Pair<RecommendPosition, FeedSource>> {
            return filterPairBSubject
        }

        fun getFilterPairBSingle(): Observer<Pair<RecommendPosition, FeedSource>> {
            return filterPairBSubject
        }

        /**
         * Builds a fresh SearchPresenter over the same view on every call.
         */
        fun presenter(): SearchPresenter {
            return SearchPresenter(view)
        }
        fun createBooleanSubject(): Subject<Boolean> = PublishSubject.create()
    }

    /**
     * Extending both child dependency interfaces lets this component be passed wherever a
     * RecommendBuilder.SearchDependency or SearchResultBuilder.Dependency is required.
     */
    interface Component : com.lorvodex.foundation.framework.v2.Component<SearchPageController>,
            RecommendBuilder.SearchDependency,
            SearchResultBuilder.Dependency
}
