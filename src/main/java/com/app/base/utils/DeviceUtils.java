/*
 * Supplies three device identifiers: an id the app makes and keeps across launches in private
 * preferences, the system's ANDROID_ID, and the IMEI. None of them returns null; the empty string
 * stands for a value the system doesn't give.
 */
package com.app.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.UUID;

/** The identifiers of this device that ad reports carry. */
public final class DeviceUtils {

    /**
     * The preference file and key where getDeviceId keeps its id. Changing either makes every
     * install mint a new id.
     */
    private static final String PREFS = "device_utils";
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceUtils() {
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String getDeviceId() {
        SharedPreferences prefs = XYUtilsCenter.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The IMEI where the app may read it; "" where the system withholds it. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSecureIMEI(Context context) {
        try {
            // A missing telephony service gives null and so the empty string. The catch covers a
            // missing permission and devices where the call isn't supported.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager != null ? manager.getImei() : null;
            return imei != null ? imei : "";
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }
}
