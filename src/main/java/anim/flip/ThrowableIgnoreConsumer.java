/*
 * Error consumer for the delayed fetch trigger in scheduleCountDown. accept hands the throwable to
 * an empty onError, so the error is dropped.
 */
package anim.flip;

import io.reactivex.functions.Consumer;

public final class ThrowableIgnoreConsumer<T> implements Consumer<Throwable> {
    public final static ThrowableIgnoreConsumer INSTANCE;

    public final void onError(Throwable throwable) {}

    @Override
    public void accept(Throwable throwable) {
        onError(throwable);
    }

    static {
        ThrowableIgnoreConsumer instance = new ThrowableIgnoreConsumer();
        INSTANCE = instance;
    }
}
