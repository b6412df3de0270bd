/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer.
 */
package search.result.user;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaConsumer<T> implements Consumer<T> {
    public final Function1 action;

    public LambdaConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(T t2) {
        // Calls the function with the value and throws if it returns null; a non-null result is
        // discarded.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(t2), "invoke(...)");
    }
}
