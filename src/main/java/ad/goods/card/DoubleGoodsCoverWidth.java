/*
 * Computes a cover width in pixels for a DoubleGoodsAdView and exposes it as a zero-argument
 * Kotlin function whose invoke boxes the result into an Integer.
 */
package ad.goods.card;

import com.lorvodex.advert.search.goods.DoubleGoodsAdView;

import ad.splash.util.ViewHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubleGoodsCoverWidth extends Lambda<Integer> implements Function0<Integer> {
    public final DoubleGoodsAdView view;

    public DoubleGoodsCoverWidth(DoubleGoodsAdView view) {
        super(0);
        this.view = view;
    }

    public final int getCoverWidth() {
        // The width is recomputed on every call. Example: if half the screen width is 540 and
        // view.dpToPx(10) returns 30, the result is 540 - 2 * 30 = 480.
        return ViewHelper.INSTANCE.getHalfScreenWidth() - (view.dpToPx(10) * 2);
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(getCoverWidth());
    }
}
