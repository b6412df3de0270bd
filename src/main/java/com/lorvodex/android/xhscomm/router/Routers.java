/*
 * Static entry points that all end in a new RouterBuilder. A null string link is parsed as an
 * empty string, and the Bundle variant merges extras through with, which ignores a null Bundle.
 */
package com.lorvodex.android.xhscomm.router;

import android.net.Uri;
import android.os.Bundle;

/** Opens the app's pages by their links: {@code Routers.build(link).withString(k, v).open(context)}. */
public final class Routers {
    private Routers() {
    }

    public static RouterBuilder build(String link) {
        return new RouterBuilder(Uri.parse(link == null ? "" : link));
    }

    /** The link with the given extras (a page's arguments). */
    public static RouterBuilder build(String link, Bundle extras) {
        return build(link).with(extras);
    }

    public static RouterBuilder build(Uri uri) {
        return new RouterBuilder(uri);
    }
}
