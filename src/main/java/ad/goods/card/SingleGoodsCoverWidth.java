/*
 * Computes a cover width in pixels for a SingleGoodsAdView from the full screen width, exposed as
 * a zero-argument function that returns a boxed Integer.
 */
package ad.goods.card;

import com.lorvodex.advert.search.goods.SingleGoodsAdView;

import lib.core.utils.screen.ScreenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleGoodsCoverWidth extends Lambda<Integer> implements Function0<Integer> {
    public final SingleGoodsAdView view;

    public SingleGoodsCoverWidth(SingleGoodsAdView view) {
        super(0);
        this.view = view;
    }

    public final int getCoverWidth() {
        // Example: with a screen width of 1080, dpToPx(10) returning 30 and dpToPx(140) returning
        // 420, the result is 1080 - 60 - 420 = 600.
        return (ScreenUtils.getScreenWidth() - (view.dpToPx(10) * 2)) - view.dpToPx(140);
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(getCoverWidth());
    }
}
