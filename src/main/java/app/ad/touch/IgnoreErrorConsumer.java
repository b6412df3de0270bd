/*
 * An RxJava error handler that drops every Throwable it receives, so a failing stream ends
 * silently.
 */
package app.ad.touch;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public final void ignoreError(Throwable it) {}

    @Override
    public void accept(Throwable it) {
        ignoreError(it);
    }
}
