/*
 * Maps each level to its android.util.Log priority constant, which LogBuilder passes to
 * Log.println.
 */
package com.app.utils.log;

import android.util.Log;

/** Log levels with the android.util.Log priority that each one writes at. */
public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
