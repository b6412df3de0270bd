/*
 * Passes the follow and unfollow error handlers to Rx subscribe calls, which take a Consumer
 * rather than a Kotlin function.
 */
package poi.detail.basicinfo;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Adapts a Kotlin function to an Rx consumer. */
public final class FunctionConsumer implements Consumer {
    public final Function1 callback;

    public FunctionConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object t) {
        // The function's result must be non-null, which the handlers' Unit.INSTANCE satisfies, and
        // it is then dropped.
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(t), "invoke(...)");
    }
}
