/*
 * Declares the operations that splash ad code needs for ad resources and config: resolving and
 * caching resource paths, loading a resource with a completion callback, checking readiness and
 * showability, and reading show counts, last show time and the daily show limit.
 */
package app.splash.resources;

import com.lorvodex.advert.intersitial.bean.SplashAd;

import splash.model.DownloadResult;
import splash.model.SplashAdsConfig;
import splash.model.SplashAdsGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SplashAdsDataSource {

    public String getAdResourceUrl(SplashAd ad);

    public void loadAdResource(SplashAd ad, Function1<? super DownloadResult, Unit> callback);

    public boolean isAdReady(SplashAd ad);

    public void saveConfig(SplashAdsConfig config);

    public String getCachedPath(String key);

    public boolean isAdShowable( SplashAd ad);

    public int getGroupShowCount( SplashAdsGroup group);

    public void updateConfig( SplashAdsConfig config);

    public long getLastShowTime();

    public void cacheAdResource( SplashAd ad);

    public String getResourcePath(String key);

    public int getMaxShowPerDay();

    public String getCurrentAdId();

}
