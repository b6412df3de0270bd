/*
 * Assembles the nearby trending page by inflating a NearbyTrendingView, creating a
 * NearbyTrendingController and building a graph from the parent dependency and a module bound to
 * that view. The module supplies the adapter, presenter, hot POI repository, tracker and one
 * shared state subject, and the parent supplies the activity and dismiss signal. The controller is
 * injected before the NearbyTrendingRouter is returned.
 */
package app.nearby.trending

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.nearby.recommend.trending.NearbyTrendingView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import lanbevio.poi.hot.repo.PoiHotRepository
import lanbevio.search.track.SearchWordTracker
import dagger.Provides
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class NearbyTrendingBuilder(dependency: NearbyTrendingDependency) : 
    BaseBuilder<NearbyTrendingView, NearbyTrendingRouter, NearbyTrendingBuilder.NearbyTrendingDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): NearbyTrendingRouter {
        val trendingView = createView(parentViewGroup)
        val controller = NearbyTrendingController()
        val component = NearbyTrendingComponentImpl.builder()
            .setDependency(dependency)
            .setModule(NearbyTrendingScope(trendingView, controller))
            .build()
        // Must run before the router is returned so the controller has its graph-provided members
        // when the router starts using it.
        component.inject(controller)
        return NearbyTrendingRouter(trendingView, controller, component)
    }

        /**
         * The cast requires the layout's root to be a NearbyTrendingView; any other root type
         * throws ClassCastException.
         */
        override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): NearbyTrendingView =
            inflater.inflate(R.layout.lanbevio_nearby_trending_page, parentViewGroup, false) as NearbyTrendingView

    //region 组件
    @dagger.Component(
            dependencies = [NearbyTrendingBuilder.NearbyTrendingDependency::class],
            modules = [NearbyTrendingScope::class]
        )
        interface NearbyTrendingComponent : Component<NearbyTrendingController>
        //endregion

    //region DataScope
    @dagger.Module
    class NearbyTrendingScope(view: NearbyTrendingView, controller: NearbyTrendingController) :
        ViewRouter<NearbyTrendingView, NearbyTrendingController>(view, controller) {

        /**
         * One subject per module, so every injection point in this graph shares it; a
         * BehaviorSubject replays its latest value to each new subscriber.
         */
        private val subject: BehaviorSubject<Any> = BehaviorSubject.create()

        @Provides
        fun getAdapter(): MultiTypeAdapter {
            val adapter = MultiTypeAdapter()
            return adapter
        }

        @Provides
        fun getStateSubject(): BehaviorSubject<Any> {
            return subject
        }

        @Provides
        fun presenter(): NearbyTrendingPresenter {
            return NearbyTrendingPresenter(view)
        }

        /**
         * Unscoped, so each injection point gets a separate PoiHotRepository.
         */
        @Provides
        fun repository(): PoiHotRepository {
            return PoiHotRepository()
        }
    //endregion
        @Provides
        fun trackHelper(): SearchWordTracker {
            return SearchWordTracker()
        }
    }

    interface NearbyTrendingDependency {
        fun activity(): XhsActivity
        fun dismissSignal(): Subject<Boolean>
    }
}
