/*
 * Each click writes three values to the default key-value store and overwrites the last ones. The
 * time is wall-clock milliseconds, and the two counts are stored as longs.
 */
package com.core.ads.record;

import app.core.storage.kv.KeyValueStore;

/** Remembers the user's last click on a splash ad: when, with how many seconds left of its duration. */
public final class AdsLogicConfig {

    private AdsLogicConfig() {
    }

    public static void recordAdsClick(int remainingSeconds, int durationSeconds) {
        KeyValueStore store = KeyValueStore.getDefault();
        store.putLong("ads_last_click_time", System.currentTimeMillis());
        store.putLong("ads_last_click_remaining", remainingSeconds);
        store.putLong("ads_last_click_duration", durationSeconds);
    }
}
