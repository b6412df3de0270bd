package app.lanbevio.commentlist;

import o.a.i0.Consumer;

import p.z.b.Function1;
import p.z.c.Intrinsics;

/**
 * Adapts a Function1 to a Consumer. The function's result never leaves accept.
 */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.a(function.invoke(value), "invoke(...)");
    }
}
