/*
 * Reads each setting from the remote config at call time and falls back to the shipped default.
 */
package app.module.alpha.utils;

import app.share.config.ConfigManager;

/**
 * Addresses and switches of the live room's web pages and streams, from the remote config with
 * their shipped defaults.
 */
public final class AlphaUrls {
    public static final AlphaUrls INSTANCE = new AlphaUrls();

    private AlphaUrls() {
    }

    /** Whether past parts of a live stream are replayed through the timeshift service by id. */
    public final boolean isTimeshiftOn() {
        // True when the config has no value for the key.
        return ConfigManager.getConfig().getValue("android_alpha_timeshift", Boolean.class, true);
    }

    /** The fans club's terms, opened from the club's dialogs. */
    public final String getFansProtocolUrl() {
        // The shipped address is returned when the config lacks the key.
        return ConfigManager.getConfig().getValue("android_alpha_fans_protocol_url", String.class, "https://www.lanbevio.com/live/fans/protocol");
    }
}
