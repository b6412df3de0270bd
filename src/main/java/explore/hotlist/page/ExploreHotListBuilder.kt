/*
 * Builds one hot list page by inflating the hot list layout as a BaseTrendingViewPagerRv, pairing
 * it with a new TrendingController, and wiring both into a DaggerTrendingComponent whose module is
 * PageScope. The component takes the activity and the shared TrendingSearchAction subject from
 * Dependency. PageScope supplies the page's repository, adapter, presenter and impression tracker,
 * and binds the repository to the HotListMenu passed to build.
 */
package explore.hotlist.page

import android.view.LayoutInflater
import android.view.ViewGroup
import lanbevio.search.model.HotListMenu
import search.page.FeedSource
import search.page.TrendingSearchAction
import lanbevio.search.trending.tracking.TrendingImpressionTracker
import lanbevio.search.trending.tracking.TrendingPageTypeProvider
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject

class ExploreHotListBuilder(dependency: Dependency) : BaseBuilder<BaseTrendingViewPagerRv, TrendingRouter, ExploreHotListBuilder.Dependency>(dependency) {

    interface Dependency {
        fun activity(): XhsActivity
        fun stateSubject(): BehaviorSubject<TrendingSearchAction>
    }

    /**
     * Each call makes a new view, controller and component, so one builder can produce several
     * independent pages, each tied to its own HotListMenu.
     */
    fun build(parentViewGroup: ViewGroup, info: HotListMenu): TrendingRouter {
        val view = createView(parentViewGroup)
        val controller = TrendingController()
        val component = DaggerTrendingComponent.builder()
            .setDependency(dependency)
            .setModule(PageScope(view, controller, info))
            .build()
        return TrendingRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): BaseTrendingViewPagerRv {
        // attachToRoot is false, so the parent only supplies layout params; the cast throws
        // ClassCastException if the layout root is not a BaseTrendingViewPagerRv.
        val view = inflater.inflate(R.layout.lanbevio_search_recommend_sns_hot_list_page, parentViewGroup, false) as BaseTrendingViewPagerRv
        return view
    }

    interface Component : com.lorvodex.foundation.framework.v2.Component<TrendingController>

    class PageScope(
        view: BaseTrendingViewPagerRv, controller: TrendingController,
        private val info: HotListMenu,
    ) : ViewRouter<BaseTrendingViewPagerRv, TrendingController>(view, controller) {
        /**
         * Each call builds a new repository over the menu that was given to build.
         */
        fun repository(): HotBoardListRepository {
            return HotBoardListRepository(info)
        }

        fun getAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        fun presenter(): TrendingPresenter {
            return TrendingPresenter(view)
        }

        fun trackHelper(): TrendingImpressionTracker {
            return TrendingImpressionTracker(ExploreTrackProvider())
        }

        /**
         * Impressions from this page are reported under FeedSource.EXPLORE_FEED.
         */
        class ExploreTrackProvider : TrendingPageTypeProvider {
            override fun getPageType(): FeedSource {
                return FeedSource.EXPLORE_FEED
            }
        }
    }
}
