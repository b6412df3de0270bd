/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so function objects such as
 * ErrorLogger can serve as subscribe callbacks.
 */
package app.search.result.subtag;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The function's return value is discarded, but a null result throws an
        // IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
