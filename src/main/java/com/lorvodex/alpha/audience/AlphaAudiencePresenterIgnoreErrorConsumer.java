/*
 * One shared, stateless error consumer: accept does nothing, so any Throwable routed to it is
 * dropped.
 */
package com.lorvodex.alpha.audience;

import io.reactivex.functions.Consumer;

public final class AlphaAudiencePresenterIgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final AlphaAudiencePresenterIgnoreErrorConsumer INSTANCE = new AlphaAudiencePresenterIgnoreErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
    }
}
