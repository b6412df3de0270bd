package process;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import app.device.fingerprint.LogFacade;
import shell.ShellUtils;

/**
 * Holds the latest snapshots of running app processes and of ps output.
 */
public class ProcessInfoManager {

    public static final String TAG = "d";
    public static List appProcesses = new ArrayList();
    public static List psProcesses = new ArrayList();

    public static List getAppProcesses() {
        return appProcesses;
    }

    public static List getPsProcesses() {
        return psProcesses;
    }

    public static void refresh(Context context) {
        // Each call assigns new lists instead of changing the old ones, so a caller still holding
        // an earlier list keeps that snapshot.
        appProcesses = loadRunningApps(context);
        psProcesses = loadPsProcesses(context);
    }

    public static List loadRunningApps(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        List runningProcesses = activityManager.getRunningAppProcesses();
        List tmpLst = new ArrayList();

        for (Object runningProcess : runningProcesses) {
            ProcessInfo appProcessInfo = new ProcessInfo();

            appProcessInfo.setProcessName(((ActivityManager.RunningAppProcessInfo) runningProcess).processName);

            try {
                // The process name is looked up as a package name. A name such as "pkg:remote" is
                // not found, so its label stays "".
                ApplicationInfo ai = pm.getApplicationInfo(((ActivityManager.RunningAppProcessInfo) runningProcess).processName, PackageManager.GET_META_DATA);
                String packageName = ai.loadLabel(pm).toString();
                appProcessInfo.setAppLabel(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                LogFacade.log(TAG, "Package name not found .");
            }

            tmpLst.add(appProcessInfo);
        }

        return tmpLst;
    }

    public static List loadPsProcesses(Context context) {
        String camView = ShellUtils.execCommand("ps ");

        // An empty result, from a failed or timed-out command, gives an empty list.
        if (camView.isEmpty()) {
            return new ArrayList();
        }

        boolean first = true;
        PackageManager pm = context.getPackageManager();

        List tmpLst = new ArrayList();
        for (String line : camView.split("\n")) {
            // The first line is the ps header and is skipped.
            if (first) {
                first = false;
            } else {
                ProcessInfo psProcessInfo = new ProcessInfo();
                // The name is the text after the last space: "... 1234 S com.example.app" gives
                // "com.example.app". A line with no space is taken whole.
                String processName = line.substring(line.lastIndexOf(" ") + 1);
                psProcessInfo.setProcessName(processName);
                try {
                    ApplicationInfo ai = pm.getApplicationInfo(processName, PackageManager.GET_META_DATA);
                    String packageName = ai.loadLabel(pm).toString();
                    psProcessInfo.setAppLabel(packageName);
                } catch (PackageManager.NameNotFoundException ignore) {
                }

                tmpLst.add(psProcessInfo);
            }

        }
        return tmpLst;
    }

}
