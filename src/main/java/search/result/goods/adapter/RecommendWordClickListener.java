package search.result.goods.adapter;

import android.widget.FrameLayout;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.RecommendResult;
import lanbevio.search.model.SearchGoodsResponse;
import io.reactivex.functions.Consumer;

/**
 * On tap, sends the stored word and its index in the queries list to the binder's listener. The
 * listener is read from the binder when the tap happens, not when the chip was built.
 */
public final class RecommendWordClickListener<T> implements Consumer<Object> {
    public final SearchGoodsResponse.RecommendQueryWord $query;
    public final int $rowIndex;
    public final RecommendWordsBinder2 this$0;

    public RecommendWordClickListener(SearchGoodsResponse.RecommendQueryWord recommendQueryWord, int i, FrameLayout frameLayout, FrameLayout.LayoutParams layoutParams, RecommendWordsBinder2 recommendWordsBinder2, KotlinViewHolder kotlinViewHolder, RecommendResult recommendResult) {
        this.$query = recommendQueryWord;
        this.$rowIndex = i;
        this.this$0 = recommendWordsBinder2;
    }

    @Override
    public final void accept(Object obj) {
        FilterTagListener listener = this.this$0.getListener();
        int i = this.$rowIndex;
        SearchGoodsResponse.RecommendQueryWord recommendQueryWord = this.$query;
        listener.onItemClick(i, recommendQueryWord);
    }
}
