/*
 * accept passes each value unchanged to the stored function and discards whatever it returns,
 * letting a Kotlin lambda serve RxJava subscriptions.
 */
package app.search.result.track;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

// Adapts a single-argument function to a Consumer.
public final class LambdaConsumer implements Consumer {
    public final Function1 action;

    public LambdaConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        this.action.invoke(value);
    }
}
