/*
 * Handles a failed send request by passing a fixed failure message to the callback, if there is
 * one, and printing the stack trace.
 */
package com.lorvodex.alpha.gift.redpacket.manager;

import lib.common.alpha.gift.redpacket.send.RedPacketSendCallback;

import io.reactivex.functions.Consumer;

public final class SendErrorConsumer<T> implements Consumer<Throwable> {

    public final RedPacketSendCallback callback;

    public SendErrorConsumer(RedPacketSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable th) {
        RedPacketSendCallback callback = this.callback;
        if (callback != null) {
            callback.onError("发送失败");
        }
        // The trace is printed even when the callback is null.
        th.printStackTrace();
    }
}
