/*
 * Stateless check that takes the app from XYUtilsCenter, asks ActivityManager for the running
 * processes and finds this one; a missing app, manager or list gives false.
 */
package app.share.base.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;

/** Whether this app's process is running in the foreground (visible to the user). */
public final class AppStateCheck {

    private AppStateCheck() {
    }

    public static boolean isAppActive() {
        Application app = XYUtilsCenter.getApp();
        if (app == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The first entry that matches this pid or is named after the package decides the
            // result.
            if (info.pid == Process.myPid() || app.getPackageName().equals(info.processName)) {
                // Lower importance values are more prominent, so FOREGROUND and VISIBLE pass while
                // SERVICE or CACHED fail.
                return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }
}
