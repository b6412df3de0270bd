/*
 * Assembles the trending page: build inflates a TrendingView, creates a TrendingController, builds
 * a component from the parent dependency plus a TrendingModule holding both, injects the
 * controller and returns a TrendingLinker joining all three. TrendingDependency lists the
 * activity, streams and relays the parent must supply. TrendingComponent also extends the history
 * and hot-list builders' dependency interfaces, so one component can be handed to those child
 * builders. Each build call gets its own module, and so one set of subjects and one TrendingState.
 */
package app.search.trending.history

import android.view.LayoutInflater
import android.view.ViewGroup
import search.model.SearchPageType
import app.share.search.page.data.ExpandStatus
import search.page.FeedSource
import search.page.RecommendPosition
import search.page.TrendingSearchAction
import app.share.search.page.recommend.trending.component.HistoryComponentBase
import search.recommend.history.HistoryBuilder
import lanbevio.trending.controller.SearchConfigHotListBuilder
import explore.hotlist.page.ExploreHotListBuilder
import lanbevio.store.trending.StoreHotListBuilder
import lanbevio.search.trending.tracking.TrendingImpressionTracker
import lanbevio.search.trending.tracking.TrendingPageTypeProvider
import search.result.page.ResultType
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.entities.SearchConfigBean
import com.lorvodex.lanbevio.search.recommend.trending.TrendingController
import com.lorvodex.lanbevio.search.recommend.trending.TrendingView
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class TrendingBuilder(dependency: TrendingBuilder.TrendingDependency) :
    BaseBuilder<TrendingView, TrendingLinker, TrendingBuilder.TrendingDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): TrendingLinker {
        val view = createView(parentViewGroup)
        val controller = TrendingController()
        val component = TrendingComponentImpl.builder()
            .parentComponent(getDependency())
            .module(TrendingModule(view, controller))
            .build()
        // Injection runs before the linker is created, so the controller's injected members are
        // already set when the linker receives it.
        component.inject(controller)
        return TrendingLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TrendingView {
        // attachToRoot is false, so the parent only supplies layout params; the cast throws
        // ClassCastException if the layout's root is not a TrendingView.
        return inflater.inflate(R.layout.lanbevio_simple_list_page_refactor, parentViewGroup, false) as TrendingView
    }

    interface TrendingDependency {
        fun activity(): XhsActivity
        fun historyEvents(): Observable<Unit>
        fun stackChangeStream(): Observable<Pair<RecommendPosition, FeedSource>>
        fun actionStream(): BehaviorSubject<Pair<SearchPageType, Any>>
        fun actionDataSingle(): Observer<SearchActionData>
        fun pageInfoStream(): Observable<ResultType>
        fun filterRelay(): BehaviorSubject<ExpandStatus>
        fun closeSingle(): Observer<Unit>
        fun configRelay(): BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>>
        fun queryRelay(): io.reactivex.subjects.PublishSubject<String>
        fun getStackType(): RecommendPosition
    }

    interface TrendingComponent : Component<TrendingController>,
        HistoryComponentBase, HistoryBuilder.HistoryDependency,
        SearchConfigHotListBuilder.Dependency,
        StoreHotListBuilder.Dependency,
        ExploreHotListBuilder.Dependency

    class TrendingModule(view: TrendingView, controller: TrendingController) :
        ViewRouter<TrendingView, TrendingController>(view, controller) {

        /**
         * Created once per module, so every consumer of this module shares it; as a
         * BehaviorSubject it hands the latest action to each new subscriber.
         */
        val stateSubject = BehaviorSubject.create<TrendingSearchAction>()
        val pairSubject = BehaviorSubject.create<Pair<RecommendPosition, String>>()
        private val tracker = TrendingState()
        fun trendingState() = tracker
        /**
         * Each call builds a new tracker, but all of them read the feed type from the same
         * TrendingState, at the moment getPageType runs.
         */
        fun trackHelper() = TrendingImpressionTracker(object : TrendingPageTypeProvider {
            override fun getPageType(): FeedSource {
                return tracker.getFeedType()
            }
        })
        /**
         * This and pairObservable expose one subject, so values pushed through pairObservable
         * reach subscribers of observePairs.
         */
        fun observePairs():Observable<Pair<RecommendPosition, String>> = pairSubject
        fun pairObservable():Observer<Pair<RecommendPosition, String>> = pairSubject

        fun presenter(): TrendingTabPresenter = TrendingTabPresenter(view)
    }


}
