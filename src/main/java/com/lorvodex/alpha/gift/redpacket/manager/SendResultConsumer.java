/*
 * Parses a send response body as ApiResult JSON and maps it to exactly one callback method. A null
 * parse gives onError, and success deducts totalPrice from the shared tracker and then calls
 * onSuccess. Result code -9809 gives onInsufficientCoins, and any other result gives onError with
 * the server message or "data error".
 */
package com.lorvodex.alpha.gift.redpacket.manager;

import com.google.gson.Gson;
import com.lorvodex.alpha.bean.ApiResult;

import alpha.gift.dispatch.CoinBalance;
import lib.common.alpha.gift.redpacket.send.RedPacketSendCallback;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public final class SendResultConsumer<T> implements Consumer<ResponseBody> {

    public final RedPacketSendCallback callback;

    /**
     * This is the price captured at send time, so the local balance drops by exactly what was
     * requested; for example, a 500 packet gives spend(500).
     */
    public final int totalPrice;

    public SendResultConsumer(RedPacketSendCallback callback, int totalPrice) {
        this.callback = callback;
        this.totalPrice = totalPrice;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        // Gson returns null for an empty body, which the first branch handles.
        ApiResult result = new Gson().fromJson(apiResult.charStream(), ApiResult.class);
        if (result == null) {
            RedPacketSendCallback callback = this.callback;
            if (callback != null) {
                callback.onError("发送失败");
            }
        } else if (result.getSuccess()) {
            // The tracker is read when the response arrives. If the lifecycle was destroyed in the
            // meantime, the deduction is skipped but onSuccess still fires.
            CoinBalance controller = AlphaRedPacketSendManager.sendController;
            if (controller != null) {
                controller.spend(this.totalPrice);
            }
            RedPacketSendCallback callback = this.callback;
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (result.getResult() == -9809) {
            RedPacketSendCallback callback = this.callback;
            if (callback != null) {
                callback.onInsufficientCoins();
            }
        } else {
            RedPacketSendCallback callback = this.callback;
            if (callback != null) {
                String msg = result.getMsg();
                if (msg == null) {
                    msg = "data error";
                }
                callback.onError(msg);
            }
        }
    }
}
