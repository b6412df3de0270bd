package com.lorvodex.alpha.gift.redpacket.manager;

import anim.flip.callback.FlipCallback;

import io.reactivex.functions.Consumer;

public final class SendErrorConsumer<T> implements Consumer<Throwable> {

    public final FlipCallback callback;

    public SendErrorConsumer(FlipCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable th) {
        // Request errors show the generic failure message and leave the balance untouched.
        FlipCallback callback = this.callback;
        if (callback != null) {
            callback.onMessage("发送失败");
        }
        th.printStackTrace();
    }
}
