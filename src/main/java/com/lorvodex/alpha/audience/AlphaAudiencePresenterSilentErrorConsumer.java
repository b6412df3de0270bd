package com.lorvodex.alpha.audience;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors with no side effect, used where a failure needs no handling.
 */
public final class AlphaAudiencePresenterSilentErrorConsumer<T> implements Consumer<Throwable> {
    public static final AlphaAudiencePresenterSilentErrorConsumer INSTANCE = new AlphaAudiencePresenterSilentErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
    }
}
