/*
 * getTypeface does the work, and load, loadTypeFace and loadTypeface only forward to it. The cache
 * is static and keyed by asset path. The method is synchronized, so two threads never create the
 * same typeface twice or race on the map.
 */
package app.core.ui.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets (for instance "BEBAS.ttf", the digits of prices and counts),
 * each read once and kept. A font that can't be read gives the default typeface.
 */
public final class FontLoader {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontLoader() {
    }

    public static synchronized Typeface getTypeface(String assetPath, Context context) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            try {
                // Uses the application context's assets, so a cached typeface holds no activity.
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
            } catch (RuntimeException e) {
                // The fallback is not cached, so a later call for the same path tries the asset
                // again.
                return Typeface.DEFAULT;
            }
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }

    public static Typeface load(String assetPath, Context context) {
        return getTypeface(assetPath, context);
    }

    public static Typeface loadTypeFace(String assetPath, Context context) {
        return getTypeface(assetPath, context);
    }

    public static Typeface loadTypeface(String assetPath, Context context) {
        return getTypeface(assetPath, context);
    }
}
