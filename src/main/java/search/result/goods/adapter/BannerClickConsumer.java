/*
 * Click handler for one session banner image, reporting that banner and the row's position to the
 * owning SessionBannerBinder's listener.
 */
package search.result.goods.adapter;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.SearchGoodsResponse;
import io.reactivex.functions.Consumer;

public final class BannerClickConsumer<T> implements Consumer<Object> {
    public final SearchGoodsResponse.GoodsBanner banner;
    public final SessionBannerBinder binder;
    public final KotlinViewHolder holder;

    public BannerClickConsumer(SearchGoodsResponse.GoodsBanner goodsBanner, SessionBannerBinder binder, KotlinViewHolder holder) {
        this.banner = goodsBanner;
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public final void accept(Object it) {
        // The position is read at click time, not bind time, so it follows moves of the row and
        // can be NO_POSITION (-1) once the row has left the adapter.
        this.binder.getListener().onBannerClick(this.holder.getAdapterPosition(), this.banner);
    }
}
