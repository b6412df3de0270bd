package com.lorvodex.alpha.audience;

import o.a.i0.g_2;

/**
 * Swallows errors with no side effect, used where a failure needs no handling.
 */
public final class AlphaAudiencePresenterSilentErrorConsumer<T> implements g_2<Throwable> {
    public static final AlphaAudiencePresenterSilentErrorConsumer INSTANCE = new AlphaAudiencePresenterSilentErrorConsumer();

    @Override
    public final void accept(Throwable th) {
    }
}
