/*
 * Retrofit service with one GET call; the caller passes the complete request URL and gets back an
 * ad config.
 */
package com.lorvodex.advert.intersitial.debug;

import splash.model.SplashAdsConfig;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AdsDebugServers {

    @GET
    public Observable<SplashAdsConfig> getAdsById(@Url String adsId);

}
