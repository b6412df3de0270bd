/*
 * A shared error consumer that discards each Throwable; pickCoupon passes it, so a failed pick
 * leaves the screen unchanged.
 */
package com.lorvodex.alpha.coupon;

import io.reactivex.functions.Consumer;

public final class NoopErrorConsumer<T> implements Consumer<Throwable> {

    public static final NoopErrorConsumer INSTANCE;

    public final void ignoreError(Throwable e) {
    }

    @Override
    public void accept(Throwable t) {
        this.ignoreError(t);
    }

    static {
        NoopErrorConsumer instance = new NoopErrorConsumer();
        INSTANCE = instance;
    }
}
