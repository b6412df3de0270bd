/*
 * Inherits setAdapter and showItems unchanged from TrendingPresenter, giving
 * TrendingPageController and its component a presenter type of their own.
 */
package lanbevio.trending.controller;

import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv;

import lanbevio.store.trending.TrendingPresenter;

/** The trending hot list page: one vertical list of the page's sections, rebuilt whole each time. */
public final class TrendingPagePresenter extends TrendingPresenter {
    public TrendingPagePresenter(BaseTrendingViewPagerRv view) {
        super(view);
    }
}
