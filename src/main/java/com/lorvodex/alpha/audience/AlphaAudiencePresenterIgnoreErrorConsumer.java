package com.lorvodex.alpha.audience;

import o.a.i0.g_2;

/**
 * Error handler that drops the throwable so a failed stream does not surface as an unhandled
 * error.
 */
public final class AlphaAudiencePresenterIgnoreErrorConsumer<T> implements g_2<Throwable> {
    public static final AlphaAudiencePresenterIgnoreErrorConsumer INSTANCE = new AlphaAudiencePresenterIgnoreErrorConsumer();

    @Override
    public final void accept(Throwable th) {
    }
}
