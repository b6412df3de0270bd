package app.ad.log;

import app.logging.core.LogBuilder;
import app.logging.core.LogChannel;
import app.logging.core.LogLevel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that each build one log entry on the AD_LOG channel. Non-null arguments are
 * checked before building, so a null argument throws and nothing is logged.
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static final void debug(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(str);
        logBuilder.setLevel(LogLevel.DEBUG);
        logBuilder.log();
    }

    public static final void debugTagged(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(str2, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setTag(str);
        logBuilder.setMessage(str2);
        logBuilder.setLevel(LogLevel.DEBUG);
        logBuilder.log();
    }

    /**
     * Logs only the throwable at ERROR, with no message or tag.
     */
    public static final void error(Throwable th) {
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setThrowable(th);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.log();
    }

    public static final void error(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(str);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.log();
    }

    /**
     * Tag, message and throwable are all required here. Use error(tag, msg) when there is no
     * throwable.
     */
    public static final void error(String str, String str2, Throwable th) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(str2, "msg");
        Intrinsics.checkParameterIsNotNull(th, "it");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(str2);
        logBuilder.setThrowable(th);
        logBuilder.setTag(str);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.log();
    }

    public static final void error(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(str2, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(str2);
        logBuilder.setTag(str);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.log();
    }

    /**
     * INFO counterpart of debug; infoTagged adds a tag.
     */
    public static final void info(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setMessage(str);
        logBuilder.setLevel(LogLevel.INFO);
        logBuilder.log();
    }

    public static final void infoTagged(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(str2, "msg");
        LogBuilder logBuilder = new LogBuilder(LogChannel.AD_LOG);
        logBuilder.setTag(str);
        logBuilder.setMessage(str2);
        logBuilder.setLevel(LogLevel.INFO);
        logBuilder.log();
    }
}
