package lanbevio.store.result.goods;

import com.lorvodex.lanbevio.entities.bean.PriceRange;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

// Toggles the price range shown by one item view when that view is clicked.
public final class PriceRangeClickListener<T> implements Consumer<Object> {
    public final int $index;
    public final RecommendGoodPriceRangeView.SimpleRecommendPriceDescView $view;
    public final RecommendGoodPriceRangeView this$0;

    public PriceRangeClickListener(int i, RecommendGoodPriceRangeView.SimpleRecommendPriceDescView simpleRecommendPriceDescView, RecommendGoodPriceRangeView recommendGoodPriceRangeView) {
        this.$index = i;
        this.$view = simpleRecommendPriceDescView;
        this.this$0 = recommendGoodPriceRangeView;
    }

    /**
     * Clicks on a slot with no range at that index are ignored. For example, slot 2 with only two
     * ranges, or no list set.
     */
    public final void accept(Object obj) {
        PriceRange range;
        int i = this.$index;
        ArrayList ranges = RecommendGoodPriceRangeView.getPriceRangeList(this.this$0);
        int size = 0;
        if (ranges != null) {
            size = ranges.size();
        }
        if (i < size) {
            ArrayList currentRanges = RecommendGoodPriceRangeView.getPriceRangeList(this.this$0);
            if (currentRanges != null) {
                range = (PriceRange) currentRanges.get(this.$index);
            } else {
                range = null;
            }
            if (range != null) {
                // Others are cleared before the toggle, so at most one item stays selected, and
                // clicking the selected item leaves none selected.
                RecommendGoodPriceRangeView.deselectOthersOf(this.this$0, range);
                range.setSelected(!range.getSelected());
                RecommendGoodPriceRangeView.refreshViews(this.this$0);
                this.$view.setPriceText(range);
                // The listener gets the range even when the click deselected it, so it must check
                // getSelected.
                RecommendGoodPriceRangeView.OnPriceRangeSelectedListener listener = this.this$0.getPriceRangeSelectedListener();
                if (listener != null) {
                    listener.onPriceRangeSelected(range);
                }
            }
        }
    }
}
