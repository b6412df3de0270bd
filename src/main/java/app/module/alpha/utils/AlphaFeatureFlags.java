/*
 * Reads each live switch from the remote config at call time, so a config update takes effect on
 * the next call.
 */
package app.module.alpha.utils;

import app.share.config.ConfigManager;

/**
 * Switches of the live features, read from the remote config with their shipped defaults.
 */
public final class AlphaFeatureFlags {
    public static final AlphaFeatureFlags INSTANCE = new AlphaFeatureFlags();

    private AlphaFeatureFlags() {
    }

    /** Whether live streams are fetched over https. */
    public final boolean isHttpsEnabled() {
        // True when the config has no value for the key.
        return ConfigManager.getConfig().getValue("android_alpha_https_stream", Boolean.class, true);
    }

    /** Whether a seek-back in the float window plays the playback stream, rather than seeking the live. */
    public static boolean isSeamlessEnabled() {
        // Static, unlike isHttpsEnabled, so callers go through the class rather than INSTANCE.
        return ConfigManager.getConfig().getValue("android_alpha_seamless_playback", Boolean.class, true);
    }
}
