/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer: accept hands each item to the
 * function, and a null return from it fails Kotlin's not-null check.
 */
package lanbevio.search.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ConsumerAdapter<T> implements Consumer<T> {
    public final Function1 callback;

    public ConsumerAdapter(Function1 function1) {
        this.callback = function1;
    }

    public final void accept(T item) {
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(item), "invoke(...)");
    }
}
