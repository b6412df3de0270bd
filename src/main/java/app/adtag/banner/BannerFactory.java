/*
 * Builds the banner pieces: createView makes the concrete ad view, and createPresenter wires a
 * presenter to a view, a bridge and a long-press callback.
 */
package app.adtag.banner;

import android.content.Context;

import com.lorvodex.advert.search.banner.BannerAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BannerFactory {
    public static final BannerFactory INSTANCE = new BannerFactory();

    /**
     * The presenter's constructor calls view.setPresenter, so the view is linked back to the
     * presenter as a side effect of this call.
     */
    public final BannerPresenter createPresenter(BannerView bannerView, BannerBridge bannerBridge, Function0<Unit> longClick) {
        Intrinsics.checkParameterIsNotNull(bannerView, "view");
        Intrinsics.checkParameterIsNotNull(bannerBridge, "bridge");
        Intrinsics.checkParameterIsNotNull(longClick, "longClick");
        return new BannerPresenterImpl(bannerView, bannerBridge, longClick);
    }

    public final BannerView createView(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new BannerAdView(context);
    }
}
