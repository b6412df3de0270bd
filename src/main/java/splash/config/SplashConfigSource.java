/*
 * Contract for a splash config source: it emits configs as an Observable and accepts one to apply.
 */
package splash.config;

import io.reactivex.Observable;

import splash.model.SplashAdsConfig;

public interface SplashConfigSource {
    public Observable<SplashAdsConfig> fetchConfig();

    public void applyConfig(SplashAdsConfig config);
}
