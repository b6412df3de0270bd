/*
 * Wraps the system WebView behind one interface, so callers get a view from Companion.create and
 * hand it a BaseWebViewClient instead of a WebViewClient. setWebViewClient puts that client inside
 * an anonymous WebViewClient. The wrapper forwards page start, page finish, link overrides and
 * resource requests to the client, and turns a WebResourceResult into a WebResourceResponse.
 * initialize switches on JavaScript and DOM storage in the view's settings.
 */
package com.lorvodex.xywebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.module.web.client.BaseWebViewClient;
import app.module.web.resource.WebResourceResult;

/** The app's web view: pages load in it and its BaseWebViewClient hears about them. */
public interface IXYWebView {

    /**
     * Lets callers write IXYWebView.Companion.create(context), the shape Kotlin gives a companion
     * object; the instance holds no state.
     */
    Companion Companion = new Companion();

    void setWebViewClient(BaseWebViewClient client);

    /** Turns on what the app's pages need (JavaScript, DOM storage). */
    void initialize();

    /**
     * SystemWebView gets loadUrl, getUrl and destroy from WebView itself, whose public methods
     * have these same signatures.
     */
    void loadUrl(String url);

    String getUrl();

    void destroy();

    final class Companion {
        /**
         * Always returns a SystemWebView; initialize and setWebViewClient still have to be called
         * on it.
         */
        public IXYWebView create(Context context) {
            return new SystemWebView(context);
        }
    }

    /** An IXYWebView on the system's android.webkit.WebView. */
    final class SystemWebView extends WebView implements IXYWebView {

        public SystemWebView(Context context) {
            super(context);
        }

        @Override
        public void setWebViewClient(final BaseWebViewClient client) {
            // Each call installs a new wrapper and replaces the one from any earlier call, so only
            // the last client hears events.
            super.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    client.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    client.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Only the request form of the hook is overridden; the URL goes on as a
                    // string, and the boolean from onOverrideUrl is returned as is, where true
                    // stops the WebView from loading the page.
                    return client.onOverrideUrl(view, request.getUrl().toString());
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // The request-based hook wins; the URL-based one is asked only when it returns
                    // null. For example, if onInterceptRequest returns null and onInterceptUrl
                    // returns a result of type text/html, that result becomes the response.
                    WebResourceResult result = client.onInterceptRequest(view, request);
                    if (result == null) {
                        result = client.onInterceptUrl(view, request.getUrl().toString());
                    }
                    // Returning null lets the WebView fetch the resource itself.
                    return result == null ? null
                            : new WebResourceResponse(result.getMimeType(), result.getEncoding(), result.getData());
                }
            });
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void initialize() {
            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
    }
}
