package com.lorvodex.alpha.gift.redpacket.manager;

import com.google.gson.Gson;
import com.lorvodex.alpha.bean.ApiResult;

import alpha.gift.dispatch.CoinBalance;
import anim.flip.callback.FlipCallback;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public final class SendResultConsumer<T> implements Consumer<ResponseBody> {

    public final FlipCallback callback;

    public final int totalPrice;

    public SendResultConsumer(FlipCallback callback, int totalPrice) {
        this.callback = callback;
        this.totalPrice = totalPrice;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        // Gson returns null for an empty body, which is reported as a plain send failure.
        ApiResult result = new Gson().fromJson(apiResult.charStream(), ApiResult.class);
        if (result == null) {
            FlipCallback callback = this.callback;
            if (callback != null) {
                callback.onMessage("发送失败");
            }
        } else if (result.getSuccess()) {
            // The tracker is read at response time, so if the screen was destroyed meanwhile no
            // balance is deducted.
            CoinBalance controller = AlphaRedPacketSendManager.sendController;
            if (controller != null) {
                controller.spend(this.totalPrice);
            }
            FlipCallback callback = this.callback;
            if (callback != null) {
                callback.onHide();
            }
        } else if (result.getResult() == -9809) {
            FlipCallback callback = this.callback;
            if (callback != null) {
                callback.onShow();
            }
        } else {
            FlipCallback callback = this.callback;
            if (callback != null) {
                String msg = result.getMsg();
                if (msg == null) {
                    msg = "data error";
                }
                callback.onMessage(msg);
            }
        }
    }
}
