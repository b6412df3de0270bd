/*
 * Consumer that discards the finish timer's single emitted value, so only the timer's completion
 * action matters.
 */
package app.countdown;

import io.reactivex.functions.Consumer;

public final class NoOpTickConsumer implements Consumer<Long> {

    public static final NoOpTickConsumer INSTANCE = new NoOpTickConsumer();

    public final void ignore(Long tick) {
    }

    @Override
    public void accept(Long tick) {
        ignore(tick);
    }
}
