/*
 * Fetches splash ad config from the remote SplashConfigApiService, which it gets through
 * ServiceLocator, and prepares each emitted config before passing it on. Preparation runs inside
 * the Rx map step, so it happens only once the returned Observable is subscribed, and once per
 * emission. For each group it copies interval and business type upward, starts a resource load for
 * each ad through InterstitialController, and gives each ad the config's layout. The config is
 * changed in place, and the same object is emitted.
 */
package splash.config;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.config.SplashConfigApiService;

import java.util.ArrayList;
import java.util.Iterator;

import app.share.provider.lookup.ServiceLocator;

import app.splash.ad.InterstitialController;
import app.splash.resources.NoopCallback;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import splash.model.SplashAdsConfig;
import splash.model.SplashAdsGroup;

public final class RemoteSplashConfigSource implements SplashConfigSource {

    public Observable<SplashAdsConfig> fetchConfig() {
        return this.requestSplashConfig();
    }

    /**
     * 按资源类型分别处理广告资源地址
     */
    public final void downloadAdResource(SplashAd  ad) {
        int type = ad.getResourceType();

        // Types 1, 2 and any other value all reach the same loadAdResource call, with
        // NoopCallback.INSTANCE as the callback.
        if(type != 1) {
            if(type != 2) {
                InterstitialController.INSTANCE.getResource().loadAdResource(ad, NoopCallback.INSTANCE);
            } else {
                InterstitialController.INSTANCE.getResource().loadAdResource(ad, NoopCallback.INSTANCE);
            }
        } else {
            InterstitialController.INSTANCE.getResource().loadAdResource(ad, NoopCallback.INSTANCE);
        }
    }

    @Override
    public void applyConfig(SplashAdsConfig config) {
        // Only the non-null check runs; the config is not used further.
        Intrinsics.checkParameterIsNotNull(config, "config");
    }

    public final Observable<SplashAdsConfig> requestSplashConfig() {
        Observable configObservable = ServiceLocator.get(SplashConfigApiService.class).getSplashConfigV2().map(new Function() {
                    public final SplashAdsConfig processConfig(SplashAdsConfig config) {
                        Intrinsics.checkParameterIsNotNull(config, "config");
                        ArrayList groups = config.getAdsGroups();
                        // A config with no adsGroups is emitted unchanged, while each group's
                        // getAds() list is iterated with no such check.
                        if (groups != null) {
                            Iterator groupIterator = groups.iterator();
                            while (groupIterator.hasNext()) {
                                SplashAdsGroup group = (SplashAdsGroup) groupIterator.next();
                                // Each group overwrites the config value, so the last group wins:
                                // groups with 30 and 60 leave minInterval at 60.
                                config.setMinInterval(group.getMinInterval()); //全局min_interval,不好的命名
                                Iterator adIterator = group.getAds().iterator();
                                while (adIterator.hasNext()) {
                                    SplashAd ad = (SplashAd) adIterator.next();
                                    // In the same way, the group keeps the business type of its
                                    // last ad.
                                    group.setBusinessType(ad.getBusinessType());
                                    downloadAdResource(ad);
                                    ad.setLayout(config.getLayout());
                                }
                            }
                        }

                        return config;
                    }

                    @Override
                    public Object apply(Object o1) {
                        SplashAdsConfig config = (SplashAdsConfig) o1;
                        processConfig(config);
                        return config;
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(configObservable, "Skynet.getService(Splash\u2026 config\n                }");
        return configObservable;
    }

}
