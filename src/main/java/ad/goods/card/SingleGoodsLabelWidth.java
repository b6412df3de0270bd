/*
 * Gives the measured text width of a SingleGoodsAdView's ad label as a boxed Integer each time it
 * is invoked.
 */
package ad.goods.card;

import com.lorvodex.advert.search.goods.SingleGoodsAdView;

import ad.splash.util.ViewHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleGoodsLabelWidth extends Lambda<Integer> implements Function0<Integer> {
    public final SingleGoodsAdView view;

    public SingleGoodsLabelWidth(SingleGoodsAdView view) {
        super(0);
        this.view = view;
    }

    public final int getLabelWidth() {
        // The label is measured at call time, so the value follows the label's current text.
        return ViewHelper.INSTANCE.measureTextWidth(view.getMAdLabelView());
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(getLabelWidth());
    }
}
