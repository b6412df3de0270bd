/*
 * Error handler for the finish timer's subscription that prints the throwable's stack trace; one
 * shared instance is used.
 */
package app.countdown;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void accept(Throwable throwable) {
        logError(throwable);
    }
}
