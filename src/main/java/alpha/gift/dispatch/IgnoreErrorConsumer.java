/*
 * RxJava error consumer that drops every Throwable; passing it as onError keeps a failing stream
 * from reporting an unhandled error.
 */
package alpha.gift.dispatch;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public final void ignoreError(Throwable throwable) {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        ignoreError(throwable);
    }
}
