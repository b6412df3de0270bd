/*
 * A click consumer for one recommended query word. On accept it passes the stored index and word
 * to the listener of the ZeroResultRecommendWordsBinder.
 */
package search.result.goods.adapter;

import android.widget.FrameLayout;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.RecommendResult;
import lanbevio.search.model.SearchGoodsResponse;
import io.reactivex.functions.Consumer;

public final class RecommendWordClickListener<T> implements Consumer<Object> {
    public final SearchGoodsResponse.RecommendQueryWord query;
    public final int queryIndex;
    public final ZeroResultRecommendWordsBinder binder;

    public RecommendWordClickListener(SearchGoodsResponse.RecommendQueryWord query, int queryIndex, FrameLayout frameLayout, FrameLayout.LayoutParams layoutParams, ZeroResultRecommendWordsBinder binder, KotlinViewHolder kotlinViewHolder, RecommendResult recommendResult) {
        this.query = query;
        this.queryIndex = queryIndex;
        this.binder = binder;
    }

    @Override
    public final void accept(Object obj) {
        // The listener is read from the binder when each click happens, not stored when the
        // consumer is built, so a click uses whatever listener the binder holds at that moment.
        RecommendQueryWordListener listener = this.binder.getListener();
        listener.onItemClick(this.queryIndex, this.query);
    }
}
