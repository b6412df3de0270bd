/*
 * Forms a chain in which each client handles what it wants and passes the rest to next; the last
 * client returns the neutral answer. A subclass that overrides a method and still wants the chain
 * kept calls super.
 */
package app.module.web.client;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;

import app.module.web.resource.WebResourceResult;

/**
 * What an IXYWebView tells its page client: a page started or finished, a URL or request that the
 * client may answer itself (null: load it normally), a navigation it may take over (true).
 */
public abstract class BaseWebViewClient {

    /** The client that hears what this one does not handle; may be null. */
    protected final BaseWebViewClient next;

    public BaseWebViewClient(BaseWebViewClient next) {
        this.next = next;
    }

    public void onPageStarted(View view, String url, Bitmap favicon) {
        // A null next ends the chain here, so the notice goes no further.
        if (next != null) {
            next.onPageStarted(view, url, favicon);
        }
    }

    public void onPageFinished(View view, String url) {
        if (next != null) {
            next.onPageFinished(view, url);
        }
    }

    /**
     * At the end of the chain, null means the URL loads normally.
     */
    public WebResourceResult onInterceptUrl(View view, String url) {
        return next != null ? next.onInterceptUrl(view, url) : null;
    }

    public WebResourceResult onInterceptRequest(View view, WebResourceRequest request) {
        return next != null ? next.onInterceptRequest(view, request) : null;
    }

    /**
     * With no next, the && stops at false, so a navigation no client handles is not taken over.
     */
    public boolean onOverrideUrl(View view, String url) {
        return next != null && next.onOverrideUrl(view, url);
    }
}
