package search.result.note.action;

import o.a.i0.Consumer;
import p.z.b.Function1;
import p.z.c.Intrinsics;

/**
 * Adapts a Function1 to an Rx Consumer. The function's return value is not used.
 */
public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(T t) {
        Intrinsics.a(this.function.invoke(t), "invoke(...)");
    }
}
