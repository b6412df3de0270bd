/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer so it can serve as a subscribe error
 * callback; accept calls the function and drops whatever it returns.
 */
package com.lorvodex.lanbevio.nearby.recommend.autocomplete;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/** Hands a stream's error to an error handler function (one of this screen's *ErrorHandler references). */
public final class ErrorHandlerConsumer implements Consumer<Throwable> {
    private final Function1<? super Throwable, ?> handler;

    public ErrorHandlerConsumer(Function1<? super Throwable, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) {
        handler.invoke(throwable);
    }
}
