/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer.
 */
package lanbevio.result.advanced_filter.builder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer<Object> {

    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object arg) {
        // The function's return value is discarded, but a null return throws an
        // IllegalStateException from this check.
        Intrinsics.checkExpressionValueIsNotNull(
                function.invoke(arg),
                "invoke(...)");
    }
}
