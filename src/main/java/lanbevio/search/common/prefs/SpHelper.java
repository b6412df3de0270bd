/*
 * Static reads and writes over one private SharedPreferences file. Each call fetches the file
 * again through XYUtilsCenter's app context, and each put opens an editor for a single key.
 */
package lanbevio.search.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * The search area's key-value store (history, guide flags) in the app's shared preferences file
 * "lanbevio_search". A write is applied in the background unless commit is true.
 */
public final class SpHelper {
    private static final String FILE = "lanbevio_search";

    private SpHelper() {
    }

    private static SharedPreferences prefs() {
        // Android caches SharedPreferences per file name, so fetching it on every call returns the
        // same instance.
        return XYUtilsCenter.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = prefs().edit().putString(key, value);
        if (commit) {
            // commit writes to disk on the calling thread and its boolean result is dropped; apply
            // updates memory at once and writes to disk later.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void putBoolean(String key, boolean value, boolean commit) {
        SharedPreferences.Editor editor = prefs().edit().putBoolean(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /** The Kotlin default-argument form: bit 4 of mask leaves commit at false. */
    public static void putString$default(String key, String value, boolean commit, int mask, Object marker) {
        putString(key, value, (mask & 4) == 0 && commit);
    }

    /**
     * Same rule as putString$default: with bit 4 set, the value is written with apply.
     */
    public static void putBoolean$default(String key, boolean value, boolean commit, int mask, Object marker) {
        putBoolean(key, value, (mask & 4) == 0 && commit);
    }
}
