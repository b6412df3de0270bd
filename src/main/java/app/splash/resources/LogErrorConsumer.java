/*
 * Error handler for SplashResourcesImpl.cacheAdResource; it passes any throwable from the
 * exposure-record update straight to AppLogger.errorThrowable.
 */
package app.splash.resources;

import app.ad.log.AppLogger;
import io.reactivex.functions.Consumer;

public final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    public final void logError(Throwable e) {
        AppLogger.errorThrowable(e);
    }

    @Override
    public void accept(Throwable th) {
        logError(th);
    }
}
