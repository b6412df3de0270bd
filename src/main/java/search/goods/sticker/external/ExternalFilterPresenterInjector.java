/*
 * Stores the filter listener on the presenter; the component calls this from
 * injectPresenterMembers, and only then can the presenter's click handlers report clicks.
 */
package search.goods.sticker.external;

import dagger.MembersInjector;

import search.result.goods.adapter.GoodsFilterListener;

public final class ExternalFilterPresenterInjector {
    public static void injectFilterListener(ExternalFilterPresenter externalFilterPresenter, GoodsFilterListener goodsFilterListener) {
        externalFilterPresenter.filterListener = goodsFilterListener;
    }
}
