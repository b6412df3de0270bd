/*
 * Checks and sends red-packet requests for the current room. bindLifecycle stores a shared coin
 * tracker and registers an observer that clears it when that lifecycle is destroyed. sendRedPacket
 * checks the tracker, the balance and the room id, then calls the gift service on an IO thread and
 * delivers the result on the main thread to SendResultConsumer or SendErrorConsumer.
 * SendResultConsumer reads the static sendController to deduct coins after a successful response,
 * so bindLifecycle must run before any send or every send is refused.
 */
package com.lorvodex.alpha.gift.redpacket.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorvodex.alpha.api.service.AlphaGiftService;

import app.alpha.admin.AccountHolder;
import app.alpha.services.AlphaServiceLocator;
import alpha.gift.dispatch.BalanceTrackerHolder;
import alpha.gift.dispatch.CoinBalance;
import lib.common.alpha.gift.redpacket.send.RedPacketSendCallback;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.core.platform.thread.SchedulerProvider;

public final class AlphaRedPacketSendManager {

    public static final AlphaRedPacketSendManager INSTANCE = new AlphaRedPacketSendManager();
    /**
     * Shared static state: bindLifecycle sets it, sendRedPacket and SendResultConsumer read it,
     * and the destroy observer nulls it.
     */
    public static CoinBalance sendController;

    private static Lifecycle boundLifecycle;

    /**
     * Clears the shared tracker when the most recently bound lifecycle is destroyed, so later sends
     * fail the null check.
     */
    public static final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroy(LifecycleOwner owner) {
            // Identity check: if lifecycle A is bound and then B, destroying A returns here and
            // leaves B's tracker in place.
            if (owner.getLifecycle() != boundLifecycle) {
                return;
            }
            boundLifecycle = null;
            sendController = null;
        }
    };

    public final void bindLifecycle(Lifecycle activityLifeCycle) {
        boundLifecycle = activityLifeCycle;
        activityLifeCycle.addObserver(lifecycleObserver);
        sendController = BalanceTrackerHolder.INSTANCE.getTracker();
    }

    /**
     * 发送红包
     * @param totalPrice 总价
     * @param count 个数
     * @param pocketType 红包类型
     * @param callback 回调
     * @return true:可以发送 false:不可发送
     */
    public final boolean sendRedPacket(int totalPrice, int count, int pocketType, RedPacketSendCallback callback) {

        // A missing tracker, a price the tracker cannot afford and a room id of 0 all report
        // onInsufficientCoins, so the callback cannot tell them apart; no request is made in any
        // of these cases.
        if (sendController == null || !sendController.canAfford(totalPrice) || AccountHolder.INSTANCE.getRoomId()==0) {
            if (callback != null) {
                callback.onInsufficientCoins();
            }
            return false;
        }

        // mask 16: the last request parameter keeps its default value
        AlphaGiftService.Defaults.sendRedPocketWithDefaults(AlphaServiceLocator.instance.getGiftService(), AccountHolder.INSTANCE.getRoomId(), totalPrice, count, pocketType, null, 16, null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(new SendResultConsumer(callback, totalPrice), new SendErrorConsumer(callback));
        // True only means the request was started, and the outcome arrives later through a
        // consumer. With ScopeProvider.UNBOUND the subscription is not tied to the lifecycle, so
        // callbacks can run after destroy.
        return true;
    }
}
