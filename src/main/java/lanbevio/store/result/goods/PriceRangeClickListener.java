/*
 * Handles a click on one box of a RecommendGoodPriceRangeView. It looks up the range at the box's
 * index, clears the selection of every other range and flips the clicked one. It then restyles all
 * boxes, rewrites this box's text and hands the range to the selection listener.
 */
package lanbevio.store.result.goods;

import com.lorvodex.lanbevio.entities.bean.PriceRange;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

// Toggles the price range shown by one item view when that view is clicked.
public final class PriceRangeClickListener<T> implements Consumer<Object> {
    public final int index;
    public final RecommendGoodPriceRangeView.SimpleRecommendPriceDescView view;
    public final RecommendGoodPriceRangeView rangeView;

    public PriceRangeClickListener(int index, RecommendGoodPriceRangeView.SimpleRecommendPriceDescView view, RecommendGoodPriceRangeView rangeView) {
        this.index = index;
        this.view = view;
        this.rangeView = rangeView;
    }

    /**
     * The index is checked against the list current at click time, since setPriceRanges can
     * replace it; with two ranges, a click on index 2 does nothing. Because the flag is toggled,
     * the listener may receive a range that is now deselected.
     */
    public final void accept(Object obj) {
        PriceRange range;
        ArrayList ranges = RecommendGoodPriceRangeView.getPriceRangeList(this.rangeView);
        int size = 0;
        if (ranges != null) {
            size = ranges.size();
        }
        if (this.index < size) {
            ArrayList currentRanges = RecommendGoodPriceRangeView.getPriceRangeList(this.rangeView);
            if (currentRanges != null) {
                range = (PriceRange) currentRanges.get(this.index);
            } else {
                range = null;
            }
            if (range != null) {
                RecommendGoodPriceRangeView.deselectOthersOf(this.rangeView, range);
                range.setSelected(!range.getSelected());
                RecommendGoodPriceRangeView.refreshViews(this.rangeView);
                this.view.setPriceText(range);
                RecommendGoodPriceRangeView.OnPriceRangeSelectedListener listener = this.rangeView.getPriceRangeSelectedListener();
                if (listener != null) {
                    listener.onPriceRangeSelected(range);
                }
            }
        }
    }
}
