package com.xiaomi.push;

import android.content.Context;

/**
 * REPLACEMENT for the push SDK's holder of the application context: own code written from its
 * callers (CloudConfigManager, FetchConfigTask). PushIntentHandler sets it when the push client is
 * first woken; the app may also set it at start.
 */
public final class ContextHolder {

    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context value) {
        context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
    }

    public static Context getContext() {
        return context;
    }
}
