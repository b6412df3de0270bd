/*
 * Acts on any broadcast that reaches it without reading the intent. The running flag that
 * isRunning reports is cleared before the scheduler hears that the job ended.
 */
package app.core.web.js.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.lorvodex.a.a.f.XhsJsJobService;

/**
 * Ends the JS job when its page broadcasts "stop_myself": the web view is destroyed and the job is
 * reported finished, not to be rescheduled.
 */
public final class JobStopReceiver extends BroadcastReceiver {

    private final XhsJsJobService service;

    public JobStopReceiver(XhsJsJobService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WebView webView = XhsJsJobService.getWebView(service);
        if (webView != null) {
            webView.destroy();
        }
        JsJobController.getInstance(service).onJobFinished();
        // With no saved job parameters the scheduler is not told; false asks it not to reschedule
        // this run.
        if (XhsJsJobService.getJobParameters(service) != null) {
            service.jobFinished(XhsJsJobService.getJobParameters(service), false);
        }
    }
}
