/*
 * Supplies the splash ad config from local storage and keeps a copy in memory. fetchConfig answers
 * from the in-memory field when it is set. Otherwise it parses the JSON stored under the key
 * splashCptAdsConfig and keeps the result. applyConfig sets the same field and writes the same
 * key, so later fetches return what it stored.
 */
package com.lorvodex.advert.intersitial.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvodex.utils.XYUtilsCenter;

import app.core.storage.kv.KeyValueStore;
import splash.config.SplashConfigSource;
import splash.model.SplashAdsConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * LocalConfigDataSource
 *
 * @Description: local config data source
 */
public final class LocalConfigDataSource implements SplashConfigSource {

    /**
     * Shared by both methods; null until a config is applied or first read back from storage.
     */
    public SplashAdsConfig cachedConfig;

    @Override
    public Observable<SplashAdsConfig> fetchConfig() {
        // The lookup runs on each subscription, not when fetchConfig is called, so a later
        // applyConfig is seen by later subscribers.
        Observable<SplashAdsConfig> observable = Observable.create(new ObservableOnSubscribe<SplashAdsConfig>() {
            @Override
            public void subscribe(ObservableEmitter<SplashAdsConfig> emitter) {
                SplashAdsConfig cached = cachedConfig;
                if (cached != null) {
                    emitter.onNext(cached);
                    emitter.onComplete();
                } else {
                    String cacheJson = KeyValueStore.getInstance().getString("splashCptAdsConfig", null);
                    // A missing or empty stored string ends the stream with
                    // ConfigNotExistException and no value is emitted.
                    if (cacheJson == null || cacheJson.length() == 0) {
                        emitter.onError(new ConfigNotExistException("cache config not exist"));
                    } else {
                        Gson gson = new GsonBuilder().create();
                        cached = gson.fromJson(cacheJson, SplashAdsConfig.class);
                        // Keeping the parsed config means the next subscription skips the store
                        // and the JSON parse.
                        cachedConfig = cached;
                        emitter.onNext(cached);
                        emitter.onComplete();
                    }
                }
            }
        });
        return observable;
    }

    @Override
    public void applyConfig(SplashAdsConfig config) {
        cachedConfig = config;
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(config);
        KeyValueStore.getInstance().putString("splashCptAdsConfig", json);
    }

    public static final class ConfigNotExistException extends Exception {
        public ConfigNotExistException(String message) {
            super(message);
        }
    }
}
