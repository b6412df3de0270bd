/*
 * Error handler for the cleanup Single in SplashResourcesImpl.saveConfig. It logs the throwable
 * under the SplashResourcesImpl tag with a fixed "clear expired fail" message.
 */
package app.splash.resources;

import app.ad.log.AppLogger;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ClearErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final ClearErrorConsumer INSTANCE = new ClearErrorConsumer();

    public final void logError(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        AppLogger.errorTagged("SplashResourcesImpl", "clear expired fail", it);
    }

    @Override
    public void accept(Throwable th) {
        logError(th);
    }
}
