/*
 * Keeps one shared GiftDispatcher in a static field and forwards gift operations to it. Every
 * forwarding method except sendGift does nothing, or returns false, while no dispatcher is set.
 * bindLifecycle records the lifecycle, adds the shared observer and calls resetSender, which
 * unregisters any old dispatcher and then registers a new one. A later ON_DESTROY of that
 * lifecycle unregisters the dispatcher and clears it. Both static fields are shared by every
 * caller through the singleton, so binding a new lifecycle replaces the sender for all of them.
 */
package com.lorvodex.alpha.gift.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l.f0.h.p.model.GiftBean;
import alpha.gift.dispatch.GiftDispatcher;
import alpha.gift.dispatch.GiftEventListener;
import alpha.im.message.GoodsTracker;

public final class AlphaGiftSendManager {
    public static final AlphaGiftSendManager instance = new AlphaGiftSendManager();

    // Releases the current sender once the lifecycle bound last is destroyed.
    public static final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroy(LifecycleOwner owner) {
            // Compares by reference, so a destroy from a lifecycle that was bound earlier is
            // ignored.
            if (owner.getLifecycle() != AlphaGiftSendManager.boundLifecycle) {
                return;
            }
            // Cleared before the dispatcher is torn down, so no lifecycle stays recorded once its
            // sender is gone.
            AlphaGiftSendManager.boundLifecycle = null;
            GiftDispatcher dispatcher = AlphaGiftSendManager.instance.getSender();
            if (dispatcher != null) {
                dispatcher.unregister();
            }
            AlphaGiftSendManager.instance.setSender((GiftDispatcher)null);
        }
    };
    /**
     * Public and static, so setSender, resetSender and any other code all write this one slot.
     */
    public static GiftDispatcher sender;

    /**
     * Written only by bindLifecycle and read only by the observer's reference check.
     */
    private static Lifecycle boundLifecycle;

    public final GiftDispatcher getSender() {
        return sender;
    }

    public final void removeGiftAt(int index) {
        GiftDispatcher dispatcher = sender;
        if (dispatcher != null) {
            dispatcher.updateBalance(index);
        }
    }

    public final void removeGift(long giftId) {
        GiftDispatcher dispatcher = sender;
        if (dispatcher != null) {
            dispatcher.requestGiftInfo(giftId);
        }
    }

    /**
     * The same shared observer is added for every lifecycle. Its ON_DESTROY clears the current
     * sender only when the most recently bound lifecycle is destroyed.
     */
    public final void bindLifecycle(Lifecycle activityLifeCycle) {
        boundLifecycle = activityLifeCycle;
        activityLifeCycle.addObserver(lifecycleObserver);
        // Replaces the dispatcher even if one is still live for a lifecycle that was bound
        // earlier.
        resetSender();
    }

    public final void sendGift(MsgGiftInfo giftInfo) {
        // A null giftInfo is ignored.
        if (giftInfo != null) {
            // The combo's running count, shown in this room only (sendGiftWithCallback paid each gift).
            GoodsTracker.showComboMsg(giftInfo);
        }
    }

    public final void setSender(GiftDispatcher sender) {
        AlphaGiftSendManager.sender = sender;
    }

    public final void addGiftListener(GiftEventListener listener) {
        GiftDispatcher dispatcher = sender;
        if (dispatcher != null) {
            dispatcher.setGiftEventListener(listener);
        }
    }

    public final boolean sendGiftWithCallback(MsgGiftInfo giftInfo, Function1<? super Integer, Unit> callback) {
        GiftDispatcher dispatcher = sender;
        // With no sender the callback is never handed on, so the caller gets false and no
        // callback.
        return dispatcher != null ? dispatcher.payForGift(giftInfo, callback) : false;
    }

    public final boolean checkGiftValid(GiftBean giftInfo) {
        GiftDispatcher dispatcher = sender;
        return dispatcher != null ? dispatcher.sendGift(giftInfo) : false;
    }

    public final void resetSender() {
        // The old dispatcher is unregistered before its replacement registers, so the two are
        // never registered together.
        GiftDispatcher previous = sender;
        if (previous != null) {
            previous.unregister();
        }
        sender = new GiftDispatcher();
        GiftDispatcher dispatcher = sender;
        if (dispatcher != null) {
            dispatcher.register();
        }
    }

    public final void updateGiftCount(long giftId) {
        GiftDispatcher dispatcher = sender;
        if (dispatcher != null) {
            dispatcher.notifyGiftReceived(giftId);
        }
    }
}
