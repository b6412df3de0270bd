/*
 * Every answer comes from the night bits of the given context's current configuration. The other
 * methods are isDarkMode or its negation, so all of them agree for one context.
 */
package app.core.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lorvodex.utils.XYUtilsCenter;

/** Tells whether the given context shows the dark (night) theme. */
public final class DarkModeUtils {
    private DarkModeUtils() {
    }

    public static boolean isDarkMode(Context context) {
        // uiMode packs several fields into one int. The mask keeps only the night field, so both
        // NIGHT_NO and NIGHT_UNDEFINED give false.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode(Context context) {
        return isDarkMode(context);
    }

    public static boolean isLightMode(Context context) {
        return !isDarkMode(context);
    }

    public static boolean isLightTheme(Context context) {
        return !isDarkMode(context);
    }

    /** Reads the context's current mode; returns whether it is dark. */
    public static boolean init(Context context) {
        // Stores nothing; each call reads the configuration afresh.
        return isDarkMode(context);
    }

    /** The resources of the app's current skin (the app's own: there is one skin). */
    public static Resources getSkinManager() {
        return XYUtilsCenter.getApp().getResources();
    }
}
