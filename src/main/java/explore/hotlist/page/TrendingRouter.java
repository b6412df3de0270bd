/*
 * Passes the view, controller and component unchanged to ViewLinker and adds no behavior; the
 * component has the type that DaggerTrendingComponent implements.
 */
package explore.hotlist.page;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv;

/** Linker of a hot board page; the page has no child parts. */
public final class TrendingRouter extends ViewLinker<BaseTrendingViewPagerRv, TrendingController, TrendingRouter, ExploreHotListBuilder.Component> {
    public TrendingRouter(BaseTrendingViewPagerRv view, TrendingController controller, ExploreHotListBuilder.Component component) {
        super(view, controller, component);
    }
}
