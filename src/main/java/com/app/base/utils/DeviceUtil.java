/*
 * Thin static wrappers over NetworkUtils that read the network state on every call, plus a device
 * check that is fixed.
 */
package com.app.base.utils;

import android.content.Context;

import utils.net.NetworkUtils;

/** Device facts: the network in use, and whether the device is one the IME workaround targets. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isMobileNetwork(Context context) {
        return NetworkUtils.isMobile(context);
    }

    /** "WIFI", "MOBILE" or "NONE". */
    public static String getNetType(Context context) {
        // Wi-Fi is tested first, so a device that reports both Wi-Fi and mobile gets WIFI. NONE
        // covers any state where neither check answered true, including another transport.
        if (NetworkUtils.isWifi(context)) {
            return "WIFI";
        }
        return NetworkUtils.isMobile(context) ? "MOBILE" : "NONE";
    }

    /** Whether the device needs the input method visibility watcher: every device does. */
    public static boolean isSupported() {
        return true;
    }
}
