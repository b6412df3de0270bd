/*
 * A shared error consumer that shows each Throwable's message as a toast; loadCouponDetail passes
 * it, so a failed detail fetch shows its message and the dialog is not shown.
 */
package com.lorvodex.alpha.coupon;

import app.core.alpha.utils.Toast;

import io.reactivex.functions.Consumer;

public final class ToastErrorConsumer<T> implements Consumer<Throwable> {

    public static final ToastErrorConsumer INSTANCE;

    public final void logError(Throwable e) {
        Toast.show(Toast.INSTANCE, e.getMessage(), 0, 2, null);
    }

    @Override
    public void accept(Throwable t) {
        this.logError(t);
    }

    static {
        ToastErrorConsumer instance = new ToastErrorConsumer();
        INSTANCE = instance;
    }
}
