package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * REPLACEMENT for the push SDK's online configuration: own code written from its caller
 * (StatManager). Switches by key (ConfigKey values), kept in the app's preferences; a key that was
 * never set gives the caller's default.
 */
public final class OnlineConfig {
    private static volatile OnlineConfig instance;

    private final SharedPreferences preferences;

    private OnlineConfig(Context context) {
        preferences = context.getSharedPreferences("mipush_online_config", Context.MODE_PRIVATE);
    }

    public static OnlineConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (OnlineConfig.class) {
                if (instance == null) {
                    instance = new OnlineConfig(context);
                }
            }
        }
        return instance;
    }

    public boolean getBooleanValue(int key, boolean defaultValue) {
        return preferences.getBoolean(String.valueOf(key), defaultValue);
    }

    public void setBooleanValue(int key, boolean value) {
        preferences.edit().putBoolean(String.valueOf(key), value).apply();
    }
}
