/*
 * Screen side of the ad debug flow: it shows ads, messages and report progress, and removes ads.
 */
package app.advert.debug;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import java.util.List;

public interface AdsDebugView {

    void showMessage(String message);

    void showAds(List<? extends SplashAd> ads);

    void showReportLoading();

    void onReportSuccess();

    void onAdRemoved(SplashAd ad);

}
