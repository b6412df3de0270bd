/*
 * Shared no-op RxJava Consumer that discards every item; setupFilters binds it so clicks on the
 * hidden filter button do nothing.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import io.reactivex.functions.Consumer;

public final class EmptyGenericConsumer<T> implements Consumer<Object> {
    public static final EmptyGenericConsumer INSTANCE = new EmptyGenericConsumer();

    @Override
    public final void accept(Object it) {
    }
}
