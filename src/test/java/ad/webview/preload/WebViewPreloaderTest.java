/*
 * Drives the preloader through three calls: a deep link carrying an encoded page URL, a plain
 * https URL, and a link with no web page in it. The static cachedWebView pair holds the link and a
 * reference to the view, and it shows which view is cached. Each preload's work runs only once the
 * main looper is idled.
 */
package ad.webview.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.lorvodex.xywebview.IXYWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An ad's landing page is loaded ahead in one cached web view; the next preload replaces it and
 * destroys the old view; a link that isn't a web page is not preloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewPreloaderTest {

    @Test
    public void preloadsTheLandingPageInOneCachedWebView() {
        Context context = RuntimeEnvironment.getApplication();
        String link = "lanbevio://webview?url=https%3A%2F%2Fads.example%2Fland";

        WebViewPreloader.INSTANCE.preload(link, context, "ad-1", true);
        shadowOf(Looper.getMainLooper()).idle();

        // The pair's first item is the link exactly as passed, not the decoded page URL.
        assertEquals(link, WebViewPreloader.cachedWebView.getFirst());
        WebView first = (WebView) WebViewPreloader.cachedWebView.getSecond().get();
        assertEquals("https://ads.example/land", shadowOf(first).getLastLoadedUrl());
        assertTrue(first.getSettings().getJavaScriptEnabled());

        // A second preload with a different link creates a new view and destroys the first one.
        WebViewPreloader.INSTANCE.preload("https://ads.example/other", context, "ad-2", false);
        shadowOf(Looper.getMainLooper()).idle();

        IXYWebView second = WebViewPreloader.cachedWebView.getSecond().get();
        assertNotSame(first, second);
        assertTrue(shadowOf(first).wasDestroyCalled());
        assertEquals("https://ads.example/other", shadowOf((WebView) second).getLastLoadedUrl());

        // Releasing first empties the cache, so the null below shows that the non-web link created
        // nothing.
        WebViewPreloader.INSTANCE.releaseCachedWebView();
        WebViewPreloader.INSTANCE.preload("lanbevio://user/u1", context, "ad-3", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(WebViewPreloader.cachedWebView);
    }
}
