/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, so it can serve as the error
 * callback of a subscribe call.
 */
package app.search.result.toolbar;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer<Object> {
    public final Function1 handler;

    @Override
    public final void accept(Object obj) {
        // The handler's result must be non-null or this throws; handlers that return Unit pass.
        Intrinsics.checkExpressionValueIsNotNull(this.handler.invoke(obj), "invoke(...)");
    }

    public ErrorConsumer(Function1 function1) {
        this.handler = function1;
    }
}
