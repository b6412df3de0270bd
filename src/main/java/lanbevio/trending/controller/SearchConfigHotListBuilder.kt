/*
 * Builds the search-config hot list page by inflating the shared hot list layout, creating a
 * TrendingPageController, and building a DaggerSearchConfigComponent from Dependency and a
 * PageScope module; these are returned as a TrendingPageRouter. Dependency carries the same config
 * streams as the store builder, plus a keyword subject. PageScope differs from the other hot list
 * scopes in its presenter type, TrendingPagePresenter, and in its repository, a no-argument
 * TrendingRepository.
 */
package lanbevio.trending.controller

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
import io.reactivex.subjects.PublishSubject

class SearchConfigHotListBuilder(dependency: Dependency) : BaseBuilder<BaseTrendingViewPagerRv, TrendingPageRouter, SearchConfigHotListBuilder.Dependency>(dependency) {
    interface Dependency {
        fun activity(): XhsActivity
        fun stateSubject(): BehaviorSubject<TrendingSearchAction>
        /**
         * As a PublishSubject, this forwards only keywords emitted after a consumer subscribes;
         * earlier keywords are not replayed.
         */
        fun keywordSubject(): PublishSubject<String>
        fun config(): RecommendPosition
        fun configWithKeyword(): Observer<Pair<RecommendPosition, String>>
        /**
         * As a BehaviorSubject, this lets a late subscriber still receive the most recent position
         * and config pair as soon as it subscribes.
         */
        fun configSubject(): BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>>
    }

    /**
     * Builds a new view, controller and component on every call; the controller is handed to both
     * the module and the router, so both refer to the same instance.
     */
    fun build(parentViewGroup: ViewGroup): TrendingPageRouter {
        val view = createView(parentViewGroup)
        val controller = TrendingPageController()
        val component = DaggerSearchConfigComponent.builder()
            .setDependency(dependency)
            .setModule(PageScope(view, controller))
            .build()
        return TrendingPageRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): BaseTrendingViewPagerRv {
        // attachToRoot is false; a layout root that is not a BaseTrendingViewPagerRv makes the
        // cast throw.
        val view = inflater.inflate(R.layout.lanbevio_search_recommend_sns_hot_list_page, parentViewGroup, false) as BaseTrendingViewPagerRv
        return view
    }

    interface Component : com.lorvodex.foundation.framework.v2.Component<TrendingPageController>

    class PageScope(
        view: BaseTrendingViewPagerRv, controller: TrendingPageController,
    ) : ViewRouter<BaseTrendingViewPagerRv, TrendingPageController>(view, controller) {
        fun repository(): TrendingRepository {
            return TrendingRepository()
        }

        fun getAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        /**
         * This scope uses TrendingPagePresenter rather than the TrendingPresenter used by the
         * explore and store scopes.
         */
        fun presenter(): TrendingPagePresenter {
            return TrendingPagePresenter(view)
        }

        fun trackHelper(): TrendingImpressionTracker {
            return TrendingImpressionTracker(SearchConfigTrackProvider())
        }

        /**
         * Reports impressions under EXPLORE_FEED, the same page type the explore builder's
         * provider returns, so this value does not tell the two pages apart in tracking.
         */
        class SearchConfigTrackProvider : TrendingPageTypeProvider {
            override fun getPageType(): FeedSource {
                return FeedSource.EXPLORE_FEED
            }
        }
    }
}
