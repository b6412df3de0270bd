/*
 * Action wrapping one ad so it can pass through dispatch; AdsDebugPresenter routes it to
 * downloadAd, which fetches that ad's resource file with retries.
 */
package app.advert.debug;

import app.core.arch.mvp.ActionCallback;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import kotlin.jvm.internal.Intrinsics;

public final class AdDownloadAction extends ActionCallback<SplashAd> {
    public final SplashAd ad;

    public final SplashAd getAd() {
        return this.ad;
    }

    public AdDownloadAction(SplashAd ad) {
        super(ad);
        Intrinsics.checkParameterIsNotNull(ad, "ads");
        this.ad = ad;
    }
}
