/*
 * Lets a Kotlin Function1 be used where RxJava expects a Consumer: accept passes each item to
 * invoke and drops its result.
 */
package search.helpers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(T t) {
        this.function.invoke(t);
    }
}
