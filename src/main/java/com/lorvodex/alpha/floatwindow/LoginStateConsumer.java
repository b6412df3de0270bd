/*
 * Handles values from the account-status stream that FloatDetector subscribes it to. Only 3 has an
 * effect: it hides the float window, resets AccountHolder's room state and calls
 * TimerManager.releaseAll().
 */
package com.lorvodex.alpha.floatwindow;

import io.reactivex.functions.Consumer;

import alpha.goods.explain.TimerManager;
import app.alpha.admin.AccountHolder;
import alpha.floatwindow.FloatWindowManager;

public final class LoginStateConsumer<T> implements Consumer<Integer> {
    public static final LoginStateConsumer INSTANCE = new LoginStateConsumer<>();

    @Override
    public final void accept(Integer num) {
        // Null, 1, 0 and any value other than 3 fall through with no effect.
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 0) {
                if (num != null && num.intValue() == 3) {
                    FloatWindowManager.INSTANCE.hideFloatWindow(true);
                    AccountHolder.INSTANCE.resetRoomState();
                    TimerManager.INSTANCE.releaseAll();
                    return;
                }
                return;
            }
        }
    }
}
