/*
 * Callbacks for deleting, retrying or previewing one ad in a list.
 */
package app.advert.debug;

import com.lorvodex.advert.intersitial.bean.SplashAd;

public interface AdActionListener {

    void onAdDelete(SplashAd ad);

    void onAdRetry(SplashAd ad);

    void onAdPreview(SplashAd ad);

}
