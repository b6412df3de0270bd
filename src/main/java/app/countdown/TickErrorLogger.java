/*
 * Error handler for the tick subscription in startCountDown that prints the throwable's stack
 * trace; one shared instance is used.
 */
package app.countdown;

import io.reactivex.functions.Consumer;

public final class TickErrorLogger implements Consumer<Throwable> {

    public static final TickErrorLogger INSTANCE = new TickErrorLogger();

    public final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void accept(Throwable throwable) {
        logError(throwable);
    }
}
