/*
 * Builds the search recommend toolbar: build reuses a passed-in RecommendToolbarView or inflates
 * one, creates a RecommendController, builds a component from the parent dependency and a
 * RecommendToolbarRouter, and returns the three wrapped in a RecommendToolbarPresenter.
 * RecommendToolbarDependency lists the activity and the streams the toolbar shares with its
 * parent.
 */
package search.recommend.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import search.model.SearchPageType
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.recommend.toolbar.RecommendToolbarView
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class RecommendToolbarBuilder(dependency: RecommendToolbarBuilder.RecommendToolbarDependency) :
    BaseBuilder<RecommendToolbarView, RecommendToolbarPresenter, RecommendToolbarBuilder.RecommendToolbarDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, view: RecommendToolbarView?): RecommendToolbarPresenter {
        // Only a null view triggers inflation; otherwise the caller's existing view is bound.
        val inflateView = view ?: createView(parentViewGroup)
        val controller = RecommendController()
        val component = RecommendComponent.builder()
            .setDependencies(getDependency())
            .setPresenterModule(RecommendToolbarRouter(inflateView, controller))
            .build()
        return RecommendToolbarPresenter(inflateView, controller, component)
    }

    interface RecommendToolbarComponent : Component<RecommendController>

    class RecommendToolbarRouter(view: RecommendToolbarView, controller: RecommendController) :
        ViewRouter<RecommendToolbarView, RecommendController>(view, controller) {
        /**
         * Each call returns a new RecommendToolbarPresenter2 on the router's view, separate from
         * the RecommendToolbarPresenter that build returns.
         */
        fun presenter() = RecommendToolbarPresenter2(view)
    }

    interface RecommendToolbarDependency {
        fun activity(): XhsActivity
        /**
         * A PublishSubject, so subscribers only see queries emitted after they subscribe.
         */
        fun queryRelay(): io.reactivex.subjects.PublishSubject<String>
        fun dismissSignal(): io.reactivex.subjects.Subject<Boolean>
        /**
         * Observer-typed members such as this and submitClicks are sinks the toolbar side can push
         * into; searchClicks and deleteClicks are Observables it can only subscribe to.
         */
        fun inputChanges(): Observer<String>
        fun searchClicks(): Observable<String>
        fun deleteClicks(): Observable<String>
        fun submitClicks(): Observer<String>
        fun actionStream(): BehaviorSubject<Pair<SearchPageType, Any>>
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RecommendToolbarView {
        return inflater.inflate(R.layout.lanbevio_search_recommend_tool_bar, parentViewGroup, false)
            as RecommendToolbarView
    }

}
