package app.search.filter;

import o.a.i0.Consumer;

import p.z.b.Function1;
import p.z.c.Intrinsics;

/**
 * Adapts a Function1 to a Consumer; accept runs the function and drops its result.
 */
public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // o.a.i0.Consumer
    public final void accept(T t2) {
        Object invoke = this.function.invoke(t2);
        Intrinsics.a(invoke, "invoke(...)");
    }
}
