/*
 * Supplies ad lists and issue reports to the debug screens as RxJava Observables. Both list
 * sources, the controller's config and a server request by ad id, go through convertList.
 * convertList flattens the ads of every group into one list and sets each ad's layout from the
 * config. Issue reports go through the controller's reporter, and a success is reduced to the
 * string success.
 */
package com.lorvodex.advert.intersitial.debug;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.lorvodex.advert.intersitial.bean.SplashAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.splash.ad.InterstitialController;
import splash.model.SplashAdsConfig;
import splash.model.SplashAdsGroup;
import app.advert.debug.AdReportService;
import com.lorvodex.net.api.XhsApi;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

public final class AdsDebugViewModel extends ViewModel {

    public final Observable<List<SplashAd>> getInterstitialAds() {
        final Observable<List<SplashAd>> result =
                InterstitialController.INSTANCE.loadConfig().map(new Function<SplashAdsConfig, List<SplashAd>>() {
                    @Override
                    public List<SplashAd> apply(SplashAdsConfig config) {
                        return convertList(config);
                    }

                });
        return result;
    }

    public final Observable<Object> reportIssue(SplashAd ads) {
        final AdReportService adReportService = InterstitialController.INSTANCE.getReporter();
        if (adReportService == null) {
            // A missing reporter fails through the Observable, so the error reaches the subscriber
            // instead of being thrown here.
            final Observable error = Observable.error(new IllegalStateException("must call setIssueReporter first"));
            return error;
        }
        final Object result = adReportService.reportIssue(ads).map(SuccessMapper.instance);
        return (Observable<Object>) result;
    }

    public final Observable<List<SplashAd>> loadServerAds(String adsId) {
        final AdsDebugServers service = XhsApi.getEdithApi(AdsDebugServers.class);
        // Uri.encode keeps the id from breaking the query; for example "a b&c" becomes
        // "a%20b%26c".
        final Observable<List<SplashAd>> result = service
                .getAdsById("https://ads.example/api/v2/splash/debug?ads_id="
                        + Uri.encode(adsId)).map(new Function<SplashAdsConfig, List<SplashAd>>() {
                    @Override
                    public List<SplashAd> apply(SplashAdsConfig splashAdsData) {
                        return convertList(splashAdsData);
                    }

                });
        return result;
    }

    public final List<SplashAd> convertList(SplashAdsConfig config) {
        final ArrayList list = new ArrayList();
        final Iterable<SplashAdsGroup> groups = config.getAdsGroups();
        // A config with null groups gives an empty list.
        if (groups != null) {
            for (SplashAdsGroup group : groups) {
                final Iterable<SplashAd> ads = group.getAds();
                // Presized to the group's ad count, or to 10 when ads is not a Collection.
                final Collection converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(ads, 10));
                for (final SplashAd ad : ads) {
                    // The layout is set on the ad objects themselves, which are added without
                    // copying.
                    ad.setLayout(config.getLayout());
                    converted.add(ad);
                }
                list.addAll(converted);
            }
        }
        return list;
    }

}
