/*
 * Collects one entry through chained setters that return the same builder; log() then formats and
 * prints it. The builder can be logged again after more changes. Null tags and messages become the
 * empty string, so fullTag and log never see null.
 */
package com.app.utils.log;

import android.util.Log;

/**
 * Builds one log entry on a channel (tag, message, throwable, level) and writes it to
 * android.util.Log. The short names a/b are the same setters under the names some callers use.
 */
public final class LogBuilder {
    private final LogChannel channel;
    private String tag = "";
    private String message = "";
    private Throwable throwable;
    private LogLevel level = LogLevel.INFO;

    public LogBuilder(LogChannel channel) {
        this.channel = channel;
    }

    public LogBuilder setTag(String tag) {
        this.tag = tag == null ? "" : tag;
        return this;
    }

    public LogBuilder setMessage(String message) {
        this.message = message == null ? "" : message;
        return this;
    }

    public LogBuilder setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public LogBuilder setLevel(LogLevel level) {
        this.level = level;
        return this;
    }

    /**
     * Overloads are chosen by argument type: a(String) sets the message, not the tag, and only b
     * sets the tag.
     */
    public LogBuilder b(String tag) {
        return setTag(tag);
    }

    public LogBuilder a(String message) {
        return setMessage(message);
    }

    public LogBuilder a(Throwable throwable) {
        return setThrowable(throwable);
    }

    public LogBuilder a(LogLevel level) {
        return setLevel(level);
    }

    public void a() {
        log();
    }

    /** The Log tag: the channel, then the entry's own tag after a colon when it has one. */
    private String fullTag() {
        // Example: AD_LOG with tag splash gives AD_LOG:splash; an empty tag gives AD_LOG alone.
        return tag.isEmpty() ? channel.name() : channel.name() + ":" + tag;
    }

    public void log() {
        // When a throwable is set, its stack trace follows the message after a newline.
        String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        Log.println(level.priority, fullTag(), text);
    }
}
