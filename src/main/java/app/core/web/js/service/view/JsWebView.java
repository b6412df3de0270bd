/*
 * A WebView subclass that switches JavaScript on in its only constructor and carries one static,
 * process-wide flag about web view data directories.
 */
package app.core.web.js.service.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * The headless web view that the JS services (XhsJsService, XhsJsJobService) host, with
 * JavaScript on. dataDirectorySuffixSet tells those services that this process already gave its
 * web views their own data directory, which Android allows only once per process.
 */
public class JsWebView extends WebView {

    /**
     * Static, so it lasts until the process ends and is shared by every instance.
     */
    public static boolean dataDirectorySuffixSet = false;

    @SuppressLint("SetJavaScriptEnabled")
    public JsWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
