package lanbevio.search.core;

import p.z.b.Function1;
import p.z.c.Intrinsics;

import o.a.i0.Consumer;

/**
 * Lets a Function1 serve as an Rx Consumer; the callback's return value is discarded.
 */
public final class ConsumerAdapter<T> implements Consumer<T> {
    public final Function1 callback;

    public ConsumerAdapter(Function1 function1) {
        this.callback = function1;
    }

    public final void accept(T item) {
        Intrinsics.a(this.callback.invoke(item), "invoke(...)");
    }
}
