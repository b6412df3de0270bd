/*
 * Each name maps to one SharedPreferences file, and every static factory ends in getStore.
 * getStore maps a null or empty name to DEFAULT_NAME, so getDefault, getDefaultKV and getInstance
 * all open the same file. Reads pass straight through with the caller's default. Every put or
 * remove opens its own editor and applies it, so no writes are batched together.
 */
package app.core.storage.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * A named key-value store kept in SharedPreferences; the default store (an empty name) is the one
 * most settings share. Writes are applied in the background.
 */
public final class KeyValueStore {
    public static final String DEFAULT_NAME = "lanbevio_kv";

    private final SharedPreferences preferences;

    private KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static KeyValueStore getStore(Context context, String name) {
        // TextUtils.isEmpty treats null and an empty name alike, so getKV(null) and getKV("") both
        // open lanbevio_kv.
        String file = TextUtils.isEmpty(name) ? DEFAULT_NAME : name;
        // The application context keeps the store from holding an activity, and MODE_PRIVATE keeps
        // the file to this app. Each call builds a new wrapper, but Android hands back the same
        // SharedPreferences object for the same file name.
        return new KeyValueStore(context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE));
    }

    /**
     * Takes its context from XYUtilsCenter.getApp(), so callers need no context of their own.
     */
    public static KeyValueStore getKV(String name) {
        return getStore(XYUtilsCenter.getApp(), name);
    }

    public static KeyValueStore getDefault() {
        return getKV("");
    }

    public static KeyValueStore getDefaultKV() {
        return getDefault();
    }

    public static KeyValueStore getInstance() {
        return getDefault();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk later, so a read right afterwards sees
        // the new value. It reports no result, so a failed disk write goes unnoticed here.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
