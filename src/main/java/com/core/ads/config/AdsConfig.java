/*
 * Reads one flag from the remote config on each call.
 */
package com.core.ads.config;

import com.google.gson.reflect.TypeToken;

import app.share.config.ConfigManager;

/** Remote switches of the ads screens. */
public final class AdsConfig {

    private AdsConfig() {
    }

    /** Whether an ad may play its own background music (off unless configured). */
    public static boolean isMusicControlEnabled() {
        Boolean enabled = ConfigManager.getConfig().getValue("android_ads_music_control",
                new TypeToken<Boolean>() { }.getType(), false);
        // The null check avoids unboxing a null; a missing key already gives false through the
        // default.
        return enabled != null && enabled;
    }
}
