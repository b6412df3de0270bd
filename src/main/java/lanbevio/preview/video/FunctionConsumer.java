/*
 * Lets a Kotlin one-argument function act as an Rx Consumer; the controller uses it for its
 * subscription error handlers.
 */
package lanbevio.preview.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

/**
 * Adapts a Kotlin function to an Rx consumer.
 */
public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1<T, Unit> function;

    public FunctionConsumer(Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public void accept(T t) {
        // Invokes the function, then throws if it returned null rather than Unit.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
