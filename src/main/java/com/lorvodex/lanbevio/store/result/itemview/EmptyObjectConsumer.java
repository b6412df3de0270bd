/*
 * Shared no-op RxJava Consumer that discards every item; bindData binds it so clicks on the hidden
 * filter button do nothing.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import io.reactivex.functions.Consumer;

public final class EmptyObjectConsumer<T> implements Consumer<Object> {
    public static final EmptyObjectConsumer INSTANCE = new EmptyObjectConsumer();

    @Override
    public final void accept(Object it) {
    }
}
