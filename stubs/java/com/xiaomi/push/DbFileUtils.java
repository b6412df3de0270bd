package com.xiaomi.push;

import java.io.File;

/**
 * REPLACEMENT for the push SDK's database file helper: own code written from its caller
 * (CleanDbTask). The size in bytes of the file at path, 0 when there is none.
 */
public final class DbFileUtils {
    private DbFileUtils() {
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        return file.exists() ? file.length() : 0L;
    }
}
