package sku.page;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/* Adapts a Kotlin function to an Rx consumer. */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object t) {
        // The function's return value is discarded. Anything it throws propagates to the Rx
        // caller.
        this.function.invoke(t);
    }
}
