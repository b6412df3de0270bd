/*
 * Each call builds a fresh LogBuilder on COMMON_LOG and logs once. log sends only a message at
 * DEBUG, error sends tag, throwable and message at ERROR, and logError only forwards to error, so
 * the two behave alike.
 */
package com.lorvodex.common.utils;

import com.app.utils.log.LogBuilder;
import com.app.utils.log.LogChannel;
import com.app.utils.log.LogLevel;

/** Small logger on the COMMON_LOG channel. */
public final class LogUtils {
    public static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    public static void log(String message) {
        new LogBuilder(LogChannel.COMMON_LOG).setMessage(message).setLevel(LogLevel.DEBUG).log();
    }

    public static void error(String tag, Throwable throwable, String message) {
        new LogBuilder(LogChannel.COMMON_LOG).setTag(tag).setThrowable(throwable).setMessage(message)
                .setLevel(LogLevel.ERROR).log();
    }

    public static void logError(String tag, Throwable throwable, String message) {
        error(tag, throwable, message);
    }
}
