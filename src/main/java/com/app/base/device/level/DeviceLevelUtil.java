/*
 * Ranks the device from two runtime figures, which are read again on every call.
 */
package com.app.base.device.level;

/**
 * How capable this device is, from its processor count and the memory the app may use: 3 high,
 * 2 middle, 1 low. The live room reports it with its performance events.
 */
public final class DeviceLevelUtil {
    /**
     * Bytes per mebibyte, used to turn maxMemory into whole MB.
     */
    private static final long MB = 1024L * 1024L;

    private DeviceLevelUtil() {
    }

    public static int getDeviceLevel() {
        int cores = Runtime.getRuntime().availableProcessors();
        long heapMb = Runtime.getRuntime().maxMemory() / MB;
        // Both thresholds must hold: 8 cores with a 384 MB heap fails level 3 and lands on level
        // 2.
        if (cores >= 8 && heapMb >= 512) {
            return 3;
        }
        if (cores >= 4 && heapMb >= 256) {
            return 2;
        }
        return 1;
    }
}
