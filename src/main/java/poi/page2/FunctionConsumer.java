/*
 * Rx consumer that runs a Kotlin function on each value it accepts and discards the function's
 * result.
 */
package poi.page2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Adapts a Kotlin function to an Rx consumer. */
public final class FunctionConsumer implements Consumer {
    public final Function1 handler;

    public FunctionConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.handler.invoke(value);
        // A null result throws even though the value is otherwise unused, so the wrapped function
        // must return non-null, for example Unit.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
