/*
 * Compares the running API level with Android 8's, so the check holds for that release and every
 * later one.
 */
package app.module.device.info.compat;

import android.os.Build;

/**
 * Whether this device runs the features that need a recent system: Android 8 (API 26) or later.
 */
public final class CompatChecker {
    private CompatChecker() {
    }

    public static boolean isCompatible() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
