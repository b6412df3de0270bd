/*
 * Gives each thread its own formatter for log time stamps.
 */
package app.module.alpha.chat;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The time stamp of a live room's chat log lines: hours, minutes, seconds and milliseconds.
 * SimpleDateFormat is not thread-safe, so each thread gets its own.
 */
public final class LogTimeFormatter {
    /**
     * initialValue runs on a thread's first get, so each thread creates its instance once and then
     * reuses it.
     */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // Locale.US keeps digits and separators fixed whatever the device language; the time
            // zone is the default one at the moment of creation.
            return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        }
    };

    private LogTimeFormatter() {
    }

    /**
     * Callers must use the returned formatter only on the calling thread.
     */
    public static SimpleDateFormat getFormatter() {
        return FORMATTER.get();
    }
}
