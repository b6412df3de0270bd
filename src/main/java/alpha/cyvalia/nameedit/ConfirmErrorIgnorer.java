/*
 * Error consumer that drops every Throwable; passing it as an RxJava onError handler keeps errors
 * out of RxJava's global error handler.
 */
package alpha.cyvalia.nameedit;

import io.reactivex.functions.Consumer;

public final class ConfirmErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ConfirmErrorIgnorer INSTANCE = new ConfirmErrorIgnorer<>();

    public final void ignore(Throwable throwable) {
    }

    @Override
    public void accept(Throwable throwable) {
        ignore(throwable);
    }
}
