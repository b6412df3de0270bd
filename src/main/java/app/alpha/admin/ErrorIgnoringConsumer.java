/*
 * Swallows every Throwable passed to it, so errors from AccountHolder's role stream end quietly
 * instead of going unhandled.
 */
package app.alpha.admin;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    public final void ignoreError(Throwable it) {
    }

    @Override
    public void accept(Throwable error) {
        ignoreError(error);
    }
}
