/*
 * Action wrapping one ad for removal; AdsDebugPresenter.dispatch hands it straight to the view's
 * onAdRemoved without touching the presenter's own list.
 */
package app.advert.debug;

import app.core.arch.mvp.ActionCallback;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import kotlin.jvm.internal.Intrinsics;

public final class AdRemoveAction extends ActionCallback<SplashAd> {
    public final SplashAd ad;

    public final SplashAd getAd() {
        return this.ad;
    }

    public AdRemoveAction(SplashAd ad) {
        super(ad);
        Intrinsics.checkParameterIsNotNull(ad, "ads");
        this.ad = ad;
    }
}
