/*
 * Retrofit endpoints for the splash ad config: two GET paths that differ only in their v1 or v2
 * segment, each returning an Observable.
 */
package com.lorvodex.advert.intersitial.config;

import splash.model.SplashAdsConfig;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * SplashConfigApiService
 *
 * @Description: config service
 */
public interface SplashConfigApiService {

    @GET("api/sns/v1/system_service/splash_config")
    Observable<SplashAdsConfig> getSplashConfigV1();

    @GET("api/sns/v2/system_service/splash_config")
    Observable<SplashAdsConfig> getSplashConfigV2();

}
