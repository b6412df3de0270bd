/*
 * An error consumer that drops every Throwable. NoteLikeAction uses its shared instance for
 * dislike request errors.
 */
package ad.note.card;

import io.reactivex.functions.Consumer;

public final class ThrowableNoopConsumer<T> implements Consumer<Throwable> {
    public static final ThrowableNoopConsumer ignore = new ThrowableNoopConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
