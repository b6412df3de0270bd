/*
 * Creates the brand-zone view and a presenter bound to it; isSns selects which set of tracking
 * labels the presenter reports under.
 */
package app.adtag.brandzone;

import android.content.Context;

import com.lorvodex.advert.search.brandzone.BrandZoneAdView;

import kotlin.jvm.internal.Intrinsics;

public final class BrandZoneFactory {
    public static final BrandZoneFactory INSTANCE = new BrandZoneFactory();

    public final BrandZonePresenter createPresenter(BrandZoneView brandZoneView, BrandZoneBridge brandZoneBridge, boolean isSns) {
        Intrinsics.checkParameterIsNotNull(brandZoneView, "view");
        Intrinsics.checkParameterIsNotNull(brandZoneBridge, "bridge");
        // The presenter constructor registers itself on the view, so no separate linking step is
        // needed.
        return new BrandZonePresenterImpl(brandZoneView, brandZoneBridge, isSns);
    }

    public final BrandZoneView createView(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new BrandZoneAdView(context);
    }
}
