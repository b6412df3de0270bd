/*
 * isDebugEnabled reads FLAG_DEBUGGABLE from the app's own ApplicationInfo, so it follows the build
 * and not any runtime setting; isEnabled runs the same test. Both version getters go through
 * packageInfo, which asks the package manager about this package and turns a failed lookup into
 * null.
 */
package app.core.utils.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvodex.utils.XYUtilsCenter;

/** Build facts of the running app: whether it is a debug build, and its version name and code. */
public final class FeatureToggle {
    private FeatureToggle() {
    }

    /** The debug tools are on in debuggable builds only. */
    public static boolean isDebugEnabled() {
        return (XYUtilsCenter.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isEnabled() {
        return isDebugEnabled();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed lookup and a missing version name both give an empty string, never null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getBuildCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed lookup gives 0.
        return info == null ? 0 : info.versionCode;
    }
}
