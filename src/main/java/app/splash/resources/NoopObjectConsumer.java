/*
 * Success handler that ignores its value; cacheAdResource uses it because that work is done only
 * through side effects.
 */
package app.splash.resources;

import io.reactivex.functions.Consumer;

public final class NoopObjectConsumer<T> implements Consumer<Object> {
    public static final NoopObjectConsumer INSTANCE = new NoopObjectConsumer();

    @Override
    public final void accept(Object t) {
    }
}
