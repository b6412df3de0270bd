/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each value to the function and
 * throws if the function returns null.
 */
package app.search.filter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(T t2) {
        Object invoke = this.function.invoke(t2);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
