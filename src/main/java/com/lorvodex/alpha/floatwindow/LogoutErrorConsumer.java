/*
 * Receives errors from the account-status stream that FloatDetector subscribes to, and logs each
 * one under the FloatDetector tag as "logout error".
 */
package com.lorvodex.alpha.floatwindow;

import io.reactivex.functions.Consumer;

import app.alpha.utils.AlphaLogger;

public final class LogoutErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogoutErrorConsumer INSTANCE = new LogoutErrorConsumer<>();

    @Override
    public void accept(Throwable throwable) {
        logError(throwable);
    }

    public final void logError(Throwable throwable) {
        AlphaLogger.INSTANCE.logError("FloatDetector", throwable, "logout error");
    }
}
