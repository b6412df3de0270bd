/*
 * Acts on any broadcast that reaches it without reading the intent, so the filter it is registered
 * with alone decides when the service ends.
 */
package app.core.web.js.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.lorvodex.a.a.f.XhsJsService;

/**
 * Stops the started JS service when its page broadcasts "stop_myself": the web view is destroyed
 * and the service stops itself.
 */
public final class ServiceStopReceiver extends BroadcastReceiver {

    private final XhsJsService service;

    public ServiceStopReceiver(XhsJsService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WebView webView = XhsJsService.getWebView(service);
        if (webView != null) {
            webView.destroy();
        }
        // stopSelf without a start id stops the service whatever starts it has received.
        service.stopSelf();
    }
}
