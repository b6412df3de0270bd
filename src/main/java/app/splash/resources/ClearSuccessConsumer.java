/*
 * Success handler for the cleanup Single in SplashResourcesImpl.saveConfig; it ignores the emitted
 * integer and writes one debug line.
 */
package app.splash.resources;

import app.ad.log.AppLogger;
import io.reactivex.functions.Consumer;

public final class ClearSuccessConsumer<T> implements Consumer<Integer> {
    public static final ClearSuccessConsumer INSTANCE = new ClearSuccessConsumer();

    @Override
    public final void accept(Integer integer) {
        AppLogger.debug("clear expired success");
    }
}
