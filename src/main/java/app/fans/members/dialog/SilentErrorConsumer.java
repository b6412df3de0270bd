/*
 * Error callback with an empty body; MemberPresenter uses it for the dismiss stream, so errors
 * there are dropped without logging.
 */
package app.fans.members.dialog;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer<T> implements Consumer<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    public SilentErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
