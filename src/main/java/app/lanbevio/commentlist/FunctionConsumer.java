/*
 * Adapts a Kotlin Function1 into an Rx Consumer. The function's result is discarded once it passes
 * a non-null check, so a function returning null makes accept throw.
 */
package app.lanbevio.commentlist;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(value), "invoke(...)");
    }
}
