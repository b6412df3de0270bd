/*
 * Error callback that discards every Throwable; MemberPresenter uses it for the load-more stream.
 */
package app.fans.members.dialog;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public IgnoreErrorConsumer() {
    }

    public final void ignoreError(Throwable it) {
         // empty
    }

    @Override
    public final void accept(Throwable error) {
        // Hands off to ignoreError, which has an empty body, so nothing is logged or rethrown.
        this.ignoreError(error);
    }
}
