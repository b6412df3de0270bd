package process;

import android.provider.Settings;

import app.device.fingerprint.FingerPrintConfig;

public final class AccessibilityChecker {

    /**
     * Returns the ACCESSIBILITY_ENABLED value, or -1 when the setting does not exist.
     */
    public static int getAccessibilityEnabled() {
        try {
            return android.provider.Settings.Secure.getInt(
                    FingerPrintConfig.context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }
    }
}
