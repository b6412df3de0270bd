/*
 * Tracks a coin balance in memory. The balance can be replaced by timestamped updates, lowered by
 * spend after an affordability check, or fetched again from the amount service. balance and
 * loading are volatile, so reads on other threads see the latest write; lastUpdate orders the
 * timestamped updates.
 */
package alpha.gift.dispatch;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.alpha.gift.bean.CoinBean;

import app.presenter.Flagged;
import app.alpha.services.AlphaServiceLocator;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;

public final class CoinBalance implements Flagged {
    public volatile int balance;
    public volatile boolean loading;
    /**
     * Starts at 0, so the first update with a positive time is always applied.
     */
    public long lastUpdate;

    public CoinBalance(int balance) {
        this.balance = balance;
    }

    public final int getBalance() {
        return this.balance;
    }

    /**
     * The check is inclusive: a balance of 10 can afford exactly 10.
     */
    public boolean canAfford(int amount) {
        return this.balance >= amount;
    }

    public void updateBalance(int balance, long updateTime) {
        // Only strictly newer updates apply: with lastUpdate 100, an update stamped 100 is dropped
        // and one stamped 101 is applied.
        if (updateTime > this.lastUpdate) {
            this.lastUpdate = updateTime;
            applyBalance(balance);
        }
    }

    public boolean spend(int amount) {
        // With a balance of 10, spend(10) leaves 0 and returns true, while spend(11) returns false
        // and changes nothing.
        if (this.balance < amount) {
            return false;
        }
        synchronized (Integer.valueOf(this.balance)) {
            this.balance -= amount;
        }
        return true;
    }

    /**
     * Fetches on the io scheduler. On success it writes through setBalance, which skips the
     * lastUpdate check; an error leaves the balance as it is. The callback runs after either.
     */
    public void refreshBalance(Function0<Unit> callback) {
        Single single = AlphaServiceLocator.INSTANCE.getAmountService().getMyCoin().subscribeOn(SchedulerProvider.ioScheduler());
        Intrinsics.checkExpressionValueIsNotNull(single, "AlphaApiManager\n        \u2026ecutor.createScheduler())");
        // Bound to ScopeProvider.UNBOUND, so the request is not disposed with any lifecycle and
        // runs until it succeeds or fails.
        Object as = single.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((SingleSubscribeProxy) as).subscribe(new Consumer<CoinBean>() {
            @Override
            public final void accept(CoinBean coinBean) {
                CoinBalance.this.setBalance(coinBean.getBalance());
                // The callback is optional; a null callback is simply skipped.
                if (callback != null) {
                    callback.invoke();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
    }

    /**
     * Only stores the flag; refreshBalance neither sets nor reads it.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Does the same write as setBalance; updateBalance calls this one after its time check.
     */
    public void applyBalance(int balance) {
        this.balance = balance;
    }
}
