/*
 * An error consumer that drops every Throwable. NoteLikeAction passes its shared instance as the
 * like request's error handler.
 */
package ad.note.card;

import io.reactivex.functions.Consumer;

public final class ThrowableIgnoreConsumer<T> implements Consumer<Throwable> {
    public static final ThrowableIgnoreConsumer ignore = new ThrowableIgnoreConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
