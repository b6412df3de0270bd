/*
 * Error handler that drops the throwable. SplashResourcesImpl.processInteractAd subscribes with
 * it, and any error reaching it goes no further.
 */
package app.splash.resources;

import io.reactivex.functions.Consumer;

public final class NoopErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoopErrorConsumer INSTANCE = new NoopErrorConsumer();

    public final void ignoreError(Throwable e) {
    }

    @Override
    public void accept(Throwable th) {
        ignoreError(th);
    }
}
