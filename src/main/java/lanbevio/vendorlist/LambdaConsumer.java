package lanbevio.vendorlist;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
public final class LambdaConsumer implements Consumer {
    public final Function1 function;

    public LambdaConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object it) {
        // The function's return value is dropped. Any exception it throws reaches the Rx caller.
        function.invoke(it);
    }
}
