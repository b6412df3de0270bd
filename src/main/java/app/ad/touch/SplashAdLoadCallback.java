/*
 * A listener for a hot-start splash request that opens the loaded ad on the activity it was
 * requested for, if that activity still exists. Resource types 4 and 5 are routed through the ad's
 * target URL, and any other type starts InterstitialAdsActivity with the ad.
 */
package app.ad.touch;

import android.app.Activity;
import android.net.Uri;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.ui.InterstitialAdsActivity;
import com.lorvodex.android.xhscomm.router.Routers;

import java.lang.ref.WeakReference;

import app.ad.log.AppLogger;
import app.splash.ad.SplashAdRequester;

public final class SplashAdLoadCallback implements SplashAdRequester.SplashAdListener {

    public final WeakReference reference;

    public SplashAdLoadCallback(WeakReference activity) {
        reference = activity;
    }

    @Override
    public void onSuccess(SplashAd splashAds) {
        // Null once the activity has been collected; the ad is then dropped, leaving only an error
        // log.
        Activity activity = (Activity) reference.get();
        if (activity != null) {
            if (splashAds.getResourceType() == 4 || splashAds.getResourceType() == 5) {
                Routers.build(Uri.parse(splashAds.getTargetUrl())).open(activity);
            } else {
                InterstitialAdsActivity.companion.start(activity, splashAds);
            }
        } else {
            AppLogger.error("activity is null, can't show ads");
        }
    }

    @Override
    public void onError(int code) {
        // A failure produces only a log line such as load ad failed [code].
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("load ad failed [");
        stringBuilder.append(code);
        stringBuilder.append(']');
        AppLogger.error(stringBuilder.toString());
    }
}
