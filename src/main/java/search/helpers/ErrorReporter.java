/*
 * Sends search errors and messages to a LogBuilder on LogChannel.SEARCH_LOG. logThrowable and
 * logErrorTagged also pass text to ToastUtils and hand LogLevel.ERROR to the builder, while
 * logTagged and logMessage do neither. Every other static method is a one-line alias for one of
 * these four. Each entry point checks its arguments through Kotlin Intrinsics, which throws on
 * null before anything is shown or logged.
 */
package search.helpers;

import kotlin.jvm.internal.Intrinsics;

import widgets.toast.ToastUtils;
import com.app.utils.log.LogBuilder;
import com.app.utils.log.LogChannel;
import com.app.utils.log.LogLevel;

public final class ErrorReporter {
    /**
     * One shared instance, reachable under two field names. The private constructor allows no
     * other, and every method is static anyway.
     */
    public static final ErrorReporter INSTANCE = new ErrorReporter();
    public static final ErrorReporter instance = INSTANCE;

    private ErrorReporter() {
    }

    public static final void logThrowable(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "throwable");
        ToastUtils.a(th.getMessage());
        LogBuilder logBuilder = new LogBuilder(LogChannel.SEARCH_LOG);
        logBuilder.a(th);
        logBuilder.a(LogLevel.ERROR);
        logBuilder.a();
    }

    public static final void logErrorTagged(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // The toast text is tag and msg joined with no separator, so tag "Net" and msg "timeout"
        // show as "Nettimeout". The log builder receives them through separate calls.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(tag);
        stringBuilder.append(msg);
        ToastUtils.a(stringBuilder.toString());
        LogBuilder logBuilder = new LogBuilder(LogChannel.SEARCH_LOG);
        logBuilder.b(tag);
        logBuilder.a(msg);
        logBuilder.a(LogLevel.ERROR);
        logBuilder.a();
    }

    public static final void logTagged(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.SEARCH_LOG);
        logBuilder.b(tag);
        logBuilder.a(msg);
        logBuilder.a();
    }

    public static final void logMessage(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.SEARCH_LOG);
        logBuilder.a(msg);
        logBuilder.a();
    }

    public static final void e(Throwable th) {
        logThrowable(th);
    }

    public static final void logError(Throwable th) {
        logThrowable(th);
    }

    public static final void report(Throwable th) {
        logThrowable(th);
    }

    public static final void report(String msg) {
        logMessage(msg);
    }

    public static final void log(String tag, String msg) {
        logTagged(tag, msg);
    }
}
