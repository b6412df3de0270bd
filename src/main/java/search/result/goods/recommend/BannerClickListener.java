/*
 * Click handler for one session banner: when its click stream emits, it opens the banner's link
 * through the shared click tracker, using the context of the banner row it belongs to. The emitted
 * value is ignored.
 */
package search.result.goods.recommend;

import android.content.Context;

import lanbevio.search.core.GoodsClickTracker;
import lanbevio.search.model.SearchGoodsResponse;
import io.reactivex.functions.Consumer;

public final class BannerClickListener<T> implements Consumer<Object> {
    public final SearchGoodsResponse.GoodsBanner bannerEvent;
    public final GoodsSessionBannerView container;

    public BannerClickListener(SearchGoodsResponse.GoodsBanner bannerEvent, GoodsSessionBannerView container) {
        this.bannerEvent = bannerEvent;
        this.container = container;
    }

    @Override
    public final void accept(Object obj) {
        GoodsClickTracker goodsClickTracker = GoodsClickTracker.INSTANCE;
        Context context = this.container.getContext();
        String link = this.bannerEvent.link;
        goodsClickTracker.openLink(context, link, false, false);
    }
}
