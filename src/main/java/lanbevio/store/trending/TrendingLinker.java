/*
 * Links the store trending page's view, TrendingSearchController and StoreHotListBuilder component
 * through the base ViewLinker and adds no setup of its own, so injection and onAttach do all the
 * wiring.
 */
package lanbevio.store.trending;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv;

/** Linker of the store's trending page; the page has no child parts. */
public final class TrendingLinker extends ViewLinker<BaseTrendingViewPagerRv, TrendingSearchController, TrendingLinker, StoreHotListBuilder.Component> {
    public TrendingLinker(BaseTrendingViewPagerRv view, TrendingSearchController controller, StoreHotListBuilder.Component component) {
        super(view, controller, component);
    }
}
