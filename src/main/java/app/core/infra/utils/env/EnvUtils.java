/*
 * Reads the debuggable flag from the running app's ApplicationInfo.
 */
package app.core.infra.utils.env;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.lorvodex.utils.XYUtilsCenter;

/** Facts about the build the app runs as. */
public final class EnvUtils {

    private EnvUtils() {
    }

    /** Whether this is a debuggable build. */
    public static boolean isDebug() {
        Application app = XYUtilsCenter.getApp();
        // No app instance gives false; otherwise the FLAG_DEBUGGABLE bit, set from the manifest,
        // decides.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
