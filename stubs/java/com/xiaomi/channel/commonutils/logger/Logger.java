package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

/**
 * REPLACEMENT for the push SDK's logger (the SDK is not served by any registry): own code written
 * from its callers in com/xiaomi. It writes to the Android log under the tag "MiPush".
 */
public final class Logger {

    private static final String TAG = "MiPush";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, String.valueOf(throwable), throwable);
    }
}
