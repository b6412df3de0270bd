/*
 * Reports whether external storage is mounted, present and has room. Each check treats a failure
 * to read the storage state as storage that cannot be used.
 */
package com.xiaomi.push;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.io.File;

public class ExternalStorageUtils {

    public static boolean isExternalStorageUnmounted() {
        // Starts as true so that an exception while reading the state reports the storage as
        // unmounted.
        boolean y = true;
        try{
            y = !Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e){
            Logger.logException(e);
        }
        return y;
    }

    public static boolean isStorageUsable() {
        return !isExternalStorageUnmounted() && !isLowSpace() && !isExternalStorageRemoved();
    }

    public static boolean isLowSpace() {
        // Low means at most 100 * 1024 = 102400 usable bytes, so the 0 returned by every failure
        // case below also counts as low.
        return getAvailableSpace() > 100 * 1024 ? false : true;
    }

    public static boolean isExternalStorageRemoved() {
        try{
            return Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED);
        } catch (Exception e){
            Logger.logException(e);
        }
        return true;
    }

    public static long getAvailableSpace() {
        if (isExternalStorageUnmounted()) {
            return 0;
        }
        File file = Environment.getExternalStorageDirectory();
        if (file == null) {
            return 0;
        }
        String s = file.getPath();
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        long blockSize;
        int availableBlocks;
        try {
            StatFs statfs = new StatFs(s);
            blockSize = statfs.getBlockSize();
            availableBlocks = statfs.getAvailableBlocks();
        } catch (Throwable t) {
            return 0;
        }
        // Four blocks are held back: with 4096-byte blocks and 30 free, (30 - 4) * 4096 = 106496,
        // just above the low-space limit. The long cast keeps the product from overflowing int.
        return ((long) availableBlocks - 4L) * blockSize;
    }
}
