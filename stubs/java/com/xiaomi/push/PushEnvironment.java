package com.xiaomi.push;

import android.app.ActivityManager;

/**
 * REPLACEMENT for the push SDK's check of how the push service may be started: own code written
 * from its caller (PushServiceBridge). From Android 8 a background app may not start a service, so
 * it is started directly only while this process is in the foreground (else it is bound).
 */
public final class PushEnvironment {
    private PushEnvironment() {
    }

    public static boolean canStartServiceDirectly() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
