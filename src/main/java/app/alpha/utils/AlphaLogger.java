/*
 * Every public method funnels into write with a fixed level: log is DEBUG, info is INFO, and error
 * and logError are ERROR. INSTANCE and instance are the same object, although all methods are
 * static.
 */
package app.alpha.utils;

import com.app.utils.log.LogBuilder;
import com.app.utils.log.LogChannel;
import com.app.utils.log.LogLevel;

/** The live rooms' logger: one entry on the ALPHA_LOG channel per call, with tag, throwable and message. */
public final class AlphaLogger {
    public static final AlphaLogger INSTANCE = new AlphaLogger();
    public static final AlphaLogger instance = INSTANCE;

    private AlphaLogger() {
    }

    private static void write(LogLevel level, String tag, Throwable throwable, String message) {
        // A new builder is made on each call, so nothing carries from one entry to the next.
        new LogBuilder(LogChannel.ALPHA_LOG).setTag(tag).setThrowable(throwable).setMessage(message).setLevel(level).log();
    }

    public static void log(String tag, Throwable throwable, String message) {
        write(LogLevel.DEBUG, tag, throwable, message);
    }

    public static void info(String tag, Throwable throwable, String message) {
        write(LogLevel.INFO, tag, throwable, message);
    }

    public static void error(String tag, Throwable throwable, String message) {
        write(LogLevel.ERROR, tag, throwable, message);
    }

    /**
     * Identical to error, so both names log at ERROR.
     */
    public static void logError(String tag, Throwable throwable, String message) {
        error(tag, throwable, message);
    }
}
