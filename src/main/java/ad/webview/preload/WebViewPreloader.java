/*
 * Keeps at most one preloaded web view, keyed by the URL string the caller passed, and schedules
 * its creation. preload resolves the URL and, only if the result starts with "http", posts a
 * PreloadTask to DelayedTaskRunner. That task destroys any earlier view and stores the new one in
 * cachedWebView, which releaseCachedWebView destroys and clears.
 */
package ad.webview.preload;

import android.content.Context;
import android.net.Uri;

import utils.core.DelayedTaskRunner;
import app.module.web.util.UriUtils;

import com.lorvodex.xywebview.IXYWebView;

import java.lang.ref.SoftReference;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class WebViewPreloader {
    /**
     * URL string plus a soft reference to its web view. The reference can be cleared, so get() may
     * return null.
     */
    public static Pair<String, ? extends SoftReference<IXYWebView>> cachedWebView;
    public static final WebViewPreloader INSTANCE = new WebViewPreloader();

    public static void preload$default(WebViewPreloader webViewPreloader, String urlString, Context context, String adsId, boolean initialize, int mask, Object marker) {
        // When bit 8 of mask is set, initialize becomes true before delegating. marker is not
        // used.
        if ((mask & 8) != 0) {
            initialize = true;
        }
        webViewPreloader.preload(urlString, context, adsId, initialize);
    }

    public final void releaseCachedWebView() {
        Pair<String, ? extends SoftReference<IXYWebView>> pair = cachedWebView;
        if (pair != null) {
            IXYWebView webView = pair.getSecond().get();
            // If the soft reference was already cleared there is nothing to destroy, but the pair
            // is still dropped.
            if (webView != null) {
                webView.destroy();
            }
            cachedWebView = null;
        }
    }

    public final void preload(@NotNull String urlString, @NotNull Context context, @NotNull String adsId, boolean initialize) {
        Intrinsics.checkParameterIsNotNull(urlString, "urlString");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(adsId, "adsId");
        String resolvedUrl = UriUtils.INSTANCE.resolveUrl(Uri.parse(urlString));
        // The check is case-sensitive. A resolved URL without the "http" prefix schedules nothing
        // and leaves any cached view in place.
        if (StringsKt.startsWith(resolvedUrl, "http", false)) {
            DelayedTaskRunner.post(new PreloadTask(context, adsId, initialize, resolvedUrl, urlString));
        }
    }
}
