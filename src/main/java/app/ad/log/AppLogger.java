/*
 * Static helpers that send messages and throwables to the ad log channel. Each primary method
 * builds a fresh LogBuilder on LogChannel.AD_LOG, sets the message, tag or throwable as given plus
 * a level, and calls log(). The remaining methods just forward to those, and one overload takes an
 * arbitrary channel instead.
 */
package app.ad.log;

import com.app.utils.log.LogBuilder;
import com.app.utils.log.LogChannel;
import com.app.utils.log.LogLevel;

import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
    /**
     * Private constructor, so only the static methods are used.
     */
    private AppLogger() {
    }

    public static final void debug(String msg) {
        // A null message throws before anything is logged.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(msg);
        logBuilder.setLevel(LogLevel.DEBUG);
        logBuilder.log();
    }

    public static final void debugTagged(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setTag(tag);
        logBuilder.setMessage(msg);
        logBuilder.setLevel(LogLevel.DEBUG);
        logBuilder.log();
    }

    /**
     * The throwable is not null-checked here; it goes to the builder as given, at ERROR level with
     * no message or tag.
     */
    public static final void error(Throwable th) {
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setThrowable(th);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.log();
    }

    public static final void error(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(msg);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.log();
    }

    public static final void error(String tag, String msg, Throwable th) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // All three arguments must be non-null, unlike the single-throwable overload.
        Intrinsics.checkParameterIsNotNull(th, "it");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(msg);
        logBuilder.setThrowable(th);
        logBuilder.setTag(tag);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.log();
    }

    public static final void error(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(msg);
        logBuilder.setTag(tag);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.log();
    }

    public static final void info(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(msg);
        logBuilder.setLevel(LogLevel.INFO);
        logBuilder.log();
    }

    public static final void infoTagged(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setTag(tag);
        logBuilder.setMessage(msg);
        logBuilder.setLevel(LogLevel.INFO);
        logBuilder.log();
    }

    /**
     * This and the following variants add no behavior; each delegates to the matching primary
     * method and keeps its level.
     */
    public static final void errorTagged(String tag, String msg) {
        error(tag, msg);
    }

    public static final void errorTagged(String tag, String msg, Throwable th) {
        error(tag, msg, th);
    }

    public static final void errorThrowable(Throwable th) {
        error(th);
    }

    public static final void logError(Throwable th) {
        error(th);
    }

    public static final void debug(String tag, String msg) {
        debugTagged(tag, msg);
    }

    /**
     * Logs at DEBUG level with the tag, via debugTagged.
     */
    public static final void logTagged(String tag, String msg) {
        debugTagged(tag, msg);
    }

    /** One entry on the given channel at the default level. */
    public static final void log(String msg) {
        // Forwards to info, so this entry goes to the ad log channel at INFO level.
        info(msg);
    }

    public static final void log(LogChannel channel, String msg) {
        // Uses the caller's channel and sets no level, so the level is whatever LogBuilder applies
        // by default; neither argument is null-checked.
        new LogBuilder(channel).setMessage(msg).log();
    }
}
