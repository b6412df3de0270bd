/*
 * Builds the trending history section: build either reuses a caller-supplied LinearLayout or
 * inflates one, then creates a HistoryController and a component from the parent dependency and a
 * HistoryRouter, and wraps them in a HistoryView. HistoryDependency names what the parent must
 * provide: the shared action and expand-status subjects, the history event stream and the
 * impression tracker.
 */
package search.recommend.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.share.search.page.data.ExpandStatus
import search.page.TrendingSearchAction
import lanbevio.search.trending.tracking.TrendingImpressionTracker
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class HistoryBuilder(dependency: HistoryBuilder.HistoryDependency) :
    BaseBuilder<LinearLayout, HistoryView, HistoryBuilder.HistoryDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, layout: LinearLayout? = null): HistoryView {
        // A non-null layout is used as is, so a caller can embed the section in a view it already
        // owns; only null triggers inflation.
        val inflateView = layout ?: createView(parentViewGroup)

        val controller = HistoryController()
        val component = DaggerHistoryComponent.builder()
            .component(getDependency())
            .module(HistoryRouter(inflateView, controller))
            .build()
        return HistoryView(inflateView, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LinearLayout {
        return inflater.inflate(R.layout.lanbevio_search_recommend_trending_history, parentViewGroup, false) as LinearLayout
    }

    interface HistoryComponent : Component<HistoryController>

    class HistoryRouter(layout: LinearLayout, controller: HistoryController) :
        ViewRouter<LinearLayout, HistoryController>(layout, controller) {
        /**
         * Each call yields a new HistoryPresenter on the router's layout.
         */
        fun presenter() = HistoryPresenter(view)

    }

    interface HistoryDependency {
        fun stateSubject(): BehaviorSubject<TrendingSearchAction>
        fun stateRelay(): BehaviorSubject<ExpandStatus>
        fun historyEvents(): Observable<Unit>
        fun trackHelper():TrendingImpressionTracker
    }

}
