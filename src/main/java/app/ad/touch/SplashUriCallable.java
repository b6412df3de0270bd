package app.ad.touch;

import com.lorvodex.advert.intersitial.bean.SplashAd;

import java.util.concurrent.Callable;

import app.splash.ad.InterstitialController;

/**
 * Called from the presenter's Observable.fromCallable, so the lookup runs at subscription time
 * rather than when this object is created.
 */
public final class SplashUriCallable implements Callable {
    public final SplashAd splashAd;

    public SplashUriCallable(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public final String call() {
        // An empty string stands for "no resource": RxJava 2 streams can't carry null.
        String uri = InterstitialController.INSTANCE.getResource().getAdResourceUrl(splashAd);
        return uri != null ? uri : "";
    }
}
