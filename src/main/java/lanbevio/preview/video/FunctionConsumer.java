package lanbevio.preview.video;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;

import o.a.i0.Consumer;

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
        Intrinsics.a(this.function.invoke(t), "invoke(...)");
    }
}
