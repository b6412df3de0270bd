/*
 * Single shared entry point that builds goods ad cards. createView picks a single, double or
 * note-style view, and createPresenter wraps a view, its icon bridge and a long-click action in a
 * GoodsAdPresenterImpl. Every public builder rejects null arguments through Intrinsics before
 * constructing anything.
 */
package ad.goods.card;

import android.content.Context;

import com.lorvodex.advert.search.goods.DoubleGoodsAdView;
import com.lorvodex.advert.search.goods.NoteGoodsAdView;
import com.lorvodex.advert.search.goods.SingleGoodsAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsAdFactory {
    public final static GoodsAdFactory INSTANCE = new GoodsAdFactory();

    private GoodsAdFactory() {
    }

    // Kotlin default-argument bridge: bit 4 falls back to a no-op long click
    public static GoodsAdPresenter createPresenter$default(GoodsAdFactory factory, GoodsView view, GoodsIconBridge bridge, Function0 longClick, int mask, Object superCall) {
        // Bit 4 marks longClick as omitted. With mask 4 it is replaced by the shared
        // GoodsNoopLongClick, and with mask 0 the caller's value is kept.
        if ((mask & 4) != 0) {
            longClick = GoodsNoopLongClick.INSTANCE;
        }
        return factory.createPresenter(view, bridge, longClick);
    }

    public GoodsAdPresenter createPresenter(GoodsView view, GoodsIconBridge bridge, Function0<Unit> longClick) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(bridge, "bridge");
        Intrinsics.checkParameterIsNotNull(longClick, "longClick");
        return new GoodsAdPresenterImpl(view, bridge, longClick);
    }

    /**
     * isSingle true yields a SingleGoodsAdView and false a DoubleGoodsAdView, both returned as
     * GoodsView.
     */
    public GoodsView createView(Context context, boolean isSingle) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (isSingle) {
            return new SingleGoodsAdView(context);
        } else {
            return new DoubleGoodsAdView(context);
        }
    }

    /**
     * This one-argument overload always builds a NoteGoodsAdView.
     */
    public GoodsView createView(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new NoteGoodsAdView(context);
    }

}
