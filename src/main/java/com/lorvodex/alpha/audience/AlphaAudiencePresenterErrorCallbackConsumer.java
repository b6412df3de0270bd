/*
 * Rx error consumer that ignores the Throwable and only runs the optional no-argument callback, so
 * the callback cannot tell which error occurred.
 */
package com.lorvodex.alpha.audience;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

public final class AlphaAudiencePresenterErrorCallbackConsumer<T> implements Consumer<Throwable> {
    public final Function0 callback;

    public AlphaAudiencePresenterErrorCallbackConsumer(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
