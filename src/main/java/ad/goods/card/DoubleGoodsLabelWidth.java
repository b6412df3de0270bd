/*
 * Gives the measured text width of a DoubleGoodsAdView's ad label as a boxed Integer each time it
 * is invoked.
 */
package ad.goods.card;

import com.lorvodex.advert.search.goods.DoubleGoodsAdView;

import ad.splash.util.ViewHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubleGoodsLabelWidth extends Lambda<Integer> implements Function0<Integer> {
    public final DoubleGoodsAdView view;

    public DoubleGoodsLabelWidth(DoubleGoodsAdView view) {
        super(0);
        this.view = view;
    }

    public final int getLabelWidth() {
        // The label is measured at call time, so the value follows whatever text the label holds
        // at that moment.
        return ViewHelper.INSTANCE.measureTextWidth(view.getMAdLabelView());
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(getLabelWidth());
    }
}
