package search.recommend.toolbar;

import o.a.i0.Consumer;

import p.z.b.Function1;
import p.z.c.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Adapts a Function1 to Consumer; throws if invoke returns null.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
