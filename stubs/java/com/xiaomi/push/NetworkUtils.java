package com.xiaomi.push;

/**
 * REPLACEMENT for the push SDK's switch of the system push service (xmsf): own code written from
 * its caller (PushServiceBridge). Set to true to keep the app on its own push service even where
 * the system one is installed.
 */
public final class NetworkUtils {
    public static volatile boolean xmsfDisabled = false;

    private NetworkUtils() {
    }
}
