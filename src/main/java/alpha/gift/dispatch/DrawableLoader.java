/*
 * Caches one drawable per URL in a static map for the life of the process. A miss loads the bitmap
 * through BitmapLoader on the calling thread, wraps it with the given context's resources and
 * stores it. Later calls for the same URL return that object, whatever context they pass.
 */
package alpha.gift.dispatch;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import app.core.widgets.image.cache.bitmap.BitmapLoader;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableLoader {
    public static final HashMap<String, Drawable> cache = new HashMap<>();
    public static final DrawableLoader INSTANCE = new DrawableLoader();

    public final Drawable loadDrawable(String url, Context context) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Drawable drawable = cache.get(url);
        if (drawable != null) {
            return drawable;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), BitmapLoader.load(url));
        cache.put(url, bitmapDrawable);
        return bitmapDrawable;
    }
}
