/*
 * Shared RxJava error consumer: accept passes each throwable to logError, which shows its message
 * in a toast rather than writing a log.
 */
package com.lorvodex.alpha.coupon;

import app.core.alpha.utils.Toast;

import io.reactivex.functions.Consumer;

public final class CouponDetailErrorHandler<T> implements Consumer<Throwable> {
    public static final CouponDetailErrorHandler ERROR_HANDLER = new CouponDetailErrorHandler<>();

    public final void logError(Throwable e) {
        Toast.show(Toast.INSTANCE, e.getMessage(), 0, 2, null);
    }

    public void accept(Throwable e) {
        this.logError(e);
    }
}
