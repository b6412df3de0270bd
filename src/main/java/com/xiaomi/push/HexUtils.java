/*
 * Formats bytes as uppercase hex and exposes the global debug flag.
 */
package com.xiaomi.push;

import android.content.Context;

public class HexUtils {

    public static boolean isDebugMode(Context context) {
        // The context is not read; the result is only the static flag in NetworkConfig.
        return NetworkConfig.debugMode;
    }

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] data, int offset, int length) {
        StringBuilder stringbuilder = new StringBuilder(length * 2);
        for (int k = 0; k < length; k++) {
            // Masking with 0xff turns negative bytes positive, so byte -1 becomes 255 and prints
            // as FF.
            int l = data[offset + k] & 0xff;
            stringbuilder.append(HEX_DIGITS[l >> 4]);
            stringbuilder.append(HEX_DIGITS[l & 0xf]);
        }
        return stringbuilder.toString();
    }
}
