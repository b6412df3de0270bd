/*
 * Reads the privacy switch from the remote config on every call.
 */
package app.module.alpha.settings.privacy;

import app.share.config.ConfigManager;

/**
 * The live room's privacy mode: while it is on, background playback (the float window) records
 * only on devices that support it.
 */
public final class PrivacyHelper {
    private PrivacyHelper() {
    }

    public static boolean isPrivacyOn() {
        // False when the config has no value for the key.
        return ConfigManager.getConfig().getValue("android_alpha_privacy_mode", Boolean.class, false);
    }
}
