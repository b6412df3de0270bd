/*
 * Action wrapping one ad whose issue should be reported; AdsDebugPresenter.dispatch sends it to
 * reportIssue, which shows loading and then success or failure.
 */
package app.advert.debug;

import app.core.arch.mvp.ActionCallback;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import kotlin.jvm.internal.Intrinsics;

public final class AdReportAction extends ActionCallback<SplashAd> {
    public final SplashAd ad;

    public final SplashAd getAd() {
        return this.ad;
    }

    public AdReportAction(SplashAd ad) {
        super(ad);
        Intrinsics.checkParameterIsNotNull(ad, "ads");
        this.ad = ad;
    }
}
