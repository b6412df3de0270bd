/*
 * A Runnable that replaces the preloader's single cached web view with a new one. The new view
 * loads the resolved URL and reports render progress through a PreloadWebViewClient.
 */
package ad.webview.preload;

import android.content.Context;

import com.lorvodex.xywebview.IXYWebView;

import java.lang.ref.SoftReference;

import kotlin.Pair;

public final class PreloadTask implements Runnable {
    public final Context context;
    public final String adsId;
    public final boolean initialize;
    public final String resolvedUrl;
    public final String urlString;

    public PreloadTask(Context context, String adsId, boolean initialize, String resolvedUrl, String urlString) {
        this.context = context;
        this.adsId = adsId;
        this.initialize = initialize;
        this.resolvedUrl = resolvedUrl;
        this.urlString = urlString;
    }

    @Override
    public final void run() {
        // The previous cached view is destroyed first, so only one preloaded view exists at a
        // time.
        WebViewPreloader.INSTANCE.releaseCachedWebView();
        IXYWebView webView = IXYWebView.Companion.create(this.context);
        webView.setWebViewClient(new PreloadWebViewClient(this.adsId));
        if (this.initialize) {
            webView.initialize();
        }
        webView.loadUrl(this.resolvedUrl);
        // Stored under the original urlString, not resolvedUrl, so lookups must use the string
        // passed to preload. The soft reference may be cleared by the garbage collector.
        WebViewPreloader.cachedWebView = new Pair<>(this.urlString, new SoftReference<>(webView));
    }
}
