/*
 * JobService that hosts a JsWebView. When a job starts, it notifies JsJobController and, on
 * Android 9 and later in a process other than the main one, gives WebView a data directory suffix
 * based on the process name. It then builds the JsWebView, and that order matters because the
 * suffix must be set before any WebView exists in the process. A local stop receiver is registered
 * in onCreate and removed in onDestroy, and the static getters expose the WebView and the
 * JobParameters to outside code.
 */
package com.lorvodex.a.a.f;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Iterator;

import app.core.web.js.service.JobStopReceiver;
import app.core.web.js.service.JsJobController;
import app.core.web.js.service.view.JsWebView;

public class XhsJsJobService extends JobService {
    /**
     * Built with this service as its argument and registered through LocalBroadcastManager, so it
     * sees only broadcasts sent inside this app's process.
     */
    public BroadcastReceiver receiver = new JobStopReceiver(this);
    public WebView webView;
    public JobParameters jobParameters;

    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, new IntentFilter("com.lorvodex.xhs.XhsJsService.stop_myself"));
    }

    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
    }

    /**
     * Returning true tells the system that the job keeps running after this method returns. The
     * parameters are stored so that getJobParameters can return them later.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        this.jobParameters = jobParameters;
        JsJobController.getInstance(this).onJobStarted();
        // A WebView outside the main process needs its own data directory (API 28+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String packageName = this.getPackageName();
            int myPid = Process.myPid();
            String processName = "";
            // Finds the current process name by matching this pid against the list of running app
            // processes.
            Iterator iterator = ((ActivityManager)this.getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();

            while(iterator.hasNext()) {
                RunningAppProcessInfo info = (RunningAppProcessInfo) iterator.next();
                if (info.pid == myPid) {
                    processName = info.processName;
                    break;
                }
            }

            // The static JsWebView flag is also read and set by XhsJsService, so within one
            // process the suffix is set at most once by either service. For example, a process
            // named com.example:web would get the suffix app_webviewcom.example:web.
            if (!packageName.equals(processName) && !JsWebView.dataDirectorySuffixSet) {
                String suffix = "app_webview" + processName;
                WebView.setDataDirectorySuffix(suffix);
                JsWebView.dataDirectorySuffixSet = true;
            }
        }

        this.webView = new JsWebView(this.getApplicationContext());
        return true;
    }

    /**
     * Returning false asks the system not to reschedule the job once it has been stopped.
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    public static WebView getWebView(XhsJsJobService jobService) {
        return jobService.webView;
    }

    public static JobParameters getJobParameters(XhsJsJobService jobService) {
        return jobService.jobParameters;
    }
}
