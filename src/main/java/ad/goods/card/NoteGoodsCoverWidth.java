/*
 * Computes a cover width in pixels for a NoteGoodsAdView as a zero-argument function whose invoke
 * boxes the result into an Integer.
 */
package ad.goods.card;

import com.lorvodex.advert.search.goods.NoteGoodsAdView;

import ad.splash.util.ViewHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoteGoodsCoverWidth extends Lambda<Integer> implements Function0<Integer> {
    public final NoteGoodsAdView view;

    public NoteGoodsCoverWidth(NoteGoodsAdView view) {
        super(0);
        this.view = view;
    }

    public final int getCoverWidth() {
        // The value is recomputed on each call. Example: with a half-screen width of 540 and
        // view.dpToPx(10) returning 30, the result is 480.
        return ViewHelper.INSTANCE.getHalfScreenWidth() - (view.dpToPx(10) * 2);
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(getCoverWidth());
    }
}
