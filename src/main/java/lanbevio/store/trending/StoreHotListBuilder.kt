/*
 * Builds the store hot list page by inflating the shared hot list layout, creating a
 * TrendingSearchController, and building a component through TrendingComponentImpl from Dependency
 * and a PageScope module; the three are returned together in a TrendingLinker. Besides the
 * activity and the TrendingSearchAction subject, Dependency exposes the RecommendPosition config,
 * an Observer that takes position and keyword pairs, and a BehaviorSubject of position and
 * SearchConfigBean pairs. With these the page can read the current config and push keyword choices
 * outward. PageScope takes no menu, so its repository is built without arguments.
 */
package lanbevio.store.trending

import android.view.LayoutInflater
import android.view.ViewGroup
import search.page.FeedSource
import search.page.RecommendPosition
import search.page.TrendingSearchAction
import lanbevio.search.trending.tracking.TrendingImpressionTracker
import lanbevio.search.trending.tracking.TrendingPageTypeProvider
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchConfigBean
import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class StoreHotListBuilder(dependency: Dependency) : BaseBuilder<BaseTrendingViewPagerRv, TrendingLinker, StoreHotListBuilder.Dependency>(dependency) {
    interface Dependency {
        fun activity(): XhsActivity
        fun stateSubject(): BehaviorSubject<TrendingSearchAction>
        fun config(): RecommendPosition
        fun configWithKeyword(): Observer<Pair<RecommendPosition, String>>
        fun configSubject(): BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>>
    }

    /**
     * Takes no menu, unlike the explore builder; every call yields a new view, controller and
     * component, and the same controller goes to both the module and the linker.
     */
    fun build(parentViewGroup: ViewGroup): TrendingLinker {
        val view = createView(parentViewGroup)
        val controller = TrendingSearchController()
        val component = TrendingComponentImpl.builder()
            .setDependency(dependency)
            .setModule(PageScope(view, controller))
            .build()
        return TrendingLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): BaseTrendingViewPagerRv {
        // attachToRoot is false; if the layout root is of another type, the cast fails when the
        // view is inflated.
        val view = inflater.inflate(R.layout.lanbevio_search_recommend_sns_hot_list_page, parentViewGroup, false) as BaseTrendingViewPagerRv
        return view
    }

    interface Component : com.lorvodex.foundation.framework.v2.Component<TrendingSearchController>

    class PageScope(
        view: BaseTrendingViewPagerRv, controller: TrendingSearchController,
    ) : ViewRouter<BaseTrendingViewPagerRv, TrendingSearchController>(view, controller) {
        /**
         * Returns the page's repository, a new StoreTrendingRepository on each call.
         */
        fun createRouter(): StoreTrendingRepository {
            return StoreTrendingRepository()
        }

        fun getAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        fun presenter(): TrendingPresenter {
            return TrendingPresenter(view)
        }

        fun trackHelper(): TrendingImpressionTracker {
            return TrendingImpressionTracker(StoreTrackProvider())
        }

        /**
         * This page's impressions are reported under STORE_FEED rather than EXPLORE_FEED.
         */
        class StoreTrackProvider : TrendingPageTypeProvider {
            override fun getPageType(): FeedSource {
                return FeedSource.STORE_FEED
            }
        }
    }
}
