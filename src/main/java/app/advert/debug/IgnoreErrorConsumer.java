/*
 * Drops every error, so a failing subscription ends quietly instead of reaching RxJava's global
 * handler.
 */
package app.advert.debug;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
    }
}
