/*
 * Returns http, https and opaque links as they are; for any other link it returns the decoded url
 * or link query parameter, or else the whole link.
 */
package app.module.web.util;

import android.net.Uri;

/** Turns a link that may wrap a web page (an app link with a "url" or "link" parameter) into the page's URL. */
public final class UriUtils {

    public static final UriUtils INSTANCE = new UriUtils();

    private UriUtils() {
    }

    public String resolveUrl(Uri uri) {
        String scheme = uri.getScheme();
        // Opaque links have no query to read, and getQueryParameter would throw on them, so they
        // are returned whole.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || uri.isOpaque()) {
            return uri.toString();
        }
        // url wins when both parameters are present.
        String page = uri.getQueryParameter("url");
        if (page == null) {
            page = uri.getQueryParameter("link");
        }
        return page != null ? page : uri.toString();
    }
}
