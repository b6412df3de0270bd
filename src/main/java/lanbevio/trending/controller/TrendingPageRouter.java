/*
 * Links the trending hot list page's view, TrendingPageController and SearchConfigHotListBuilder
 * component through the base ViewLinker, adding no setup, so injection and onAttach do all the
 * wiring.
 */
package lanbevio.trending.controller;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv;

/** Linker of the trending hot list page; the page has no child parts. */
public final class TrendingPageRouter extends ViewLinker<BaseTrendingViewPagerRv, TrendingPageController, TrendingPageRouter, SearchConfigHotListBuilder.Component> {
    public TrendingPageRouter(BaseTrendingViewPagerRv view, TrendingPageController controller, SearchConfigHotListBuilder.Component component) {
        super(view, controller, component);
    }
}
