package app.fans.members.dialog;

import io.reactivex.functions.Consumer;

/**
 * Error handler that drops the throwable, so an error needs no further handling.
 */
public final class IgnoreErrorConsumer implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public final void ignoreError(Throwable it) {
         // empty
    }

    @Override
    public void accept(Throwable throwable) {
        this.ignoreError(throwable);
    }
}
