package com.xiaomi.push;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * REPLACEMENT for the push SDK's device id helper (called as GiftResource.getDeviceId in
 * CloudConfigManager): own code written from that caller. The id is the device's ANDROID_ID, or a
 * new random id where the device has none; CloudConfigManager stores it.
 */
public final class GiftResource {

    private GiftResource() {
    }

    public static String getDeviceId(Context context, boolean fromCache) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }
}
