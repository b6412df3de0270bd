/*
 * Started (never bound) Service that hosts a JsWebView. On Android 9 and later, when it runs
 * outside the main process, it first gives WebView a data directory suffix based on the process
 * name, and only then creates the view. A local stop receiver is registered in onCreate and
 * removed in onDestroy, and the static getter exposes the current WebView.
 */
package com.lorvodex.a.a.f;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Iterator;

import app.core.web.js.service.ServiceStopReceiver;
import app.core.web.js.service.view.JsWebView;

public class XhsJsService extends Service {
    /**
     * Built with this service as its argument and registered in onCreate for the stop_myself
     * action. That is the same action string the job service listens for.
     */
    public BroadcastReceiver receiver = new ServiceStopReceiver(this);
    public WebView webView;

    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, new IntentFilter("com.lorvodex.xhs.XhsJsService.stop_myself"));
    }

    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
    }

    /**
     * Returning null means clients cannot bind to this service; it works only through start
     * commands.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // A WebView outside the main process needs its own data directory (API 28+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String packageName = this.getPackageName();
            int myPid = Process.myPid();
            String processName = "";
            // Looks up this process's name by matching its pid against the running app processes.
            Iterator iterator = ((ActivityManager)this.getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();

            while(iterator.hasNext()) {
                RunningAppProcessInfo runningAppProcessInfo = (RunningAppProcessInfo) iterator.next();
                if (runningAppProcessInfo.pid == myPid) {
                    processName = runningAppProcessInfo.processName;
                    break;
                }
            }

            // The static flag is shared with XhsJsJobService, so whichever service starts first in
            // a process sets the suffix and the other one skips it.
            if (!packageName.equals(processName) && !JsWebView.dataDirectorySuffixSet) {
                String directoryName = "app_webview" + processName;
                WebView.setDataDirectorySuffix(directoryName);
                JsWebView.dataDirectorySuffixSet = true;
            }
        }

        // Runs on every start command after the suffix step, because the suffix has no effect once
        // a WebView already exists in the process.
        this.webView = new JsWebView(this.getApplicationContext());
        return super.onStartCommand(intent, flags, startId);
    }

    public static WebView getWebView(XhsJsService jsService) {
        return jsService.webView;
    }
}
