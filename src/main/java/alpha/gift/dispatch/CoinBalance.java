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
    public long lastUpdate;

    public CoinBalance(int i) {
        this.balance = i;
    }

    public final int getBalance() {
        return this.balance;
    }

    public boolean canAfford(int i) {
        return this.balance >= i;
    }

    /**
     * Updates that are not newer than the last applied one are ignored, so an older response
     * cannot overwrite a later balance.
     */
    public void updateBalance(int i, long j) {
        if (j > this.lastUpdate) {
            this.lastUpdate = j;
            applyBalance(i);
        }
    }

    /**
     * Returns false without change when the balance is short. An exact balance is allowed and
     * leaves 0.
     */
    public boolean spend(int i) {
        if (this.balance < i) {
            return false;
        }
        synchronized (Integer.valueOf(this.balance)) {
            this.balance -= i;
        }
        return true;
    }

    /**
     * Fetches on the io scheduler. On success it writes through setBalance, which skips the
     * lastUpdate check; an error leaves the balance as it is. The callback runs after either.
     */
    public void refreshBalance(Function0<Unit> function0) {
        Single single = AlphaServiceLocator.INSTANCE.getAmountService().getMyCoin().subscribeOn(SchedulerProvider.ioScheduler());
        Intrinsics.checkExpressionValueIsNotNull(single, "AlphaApiManager\n        \u2026ecutor.createScheduler())");
        // Unbound scope: the subscription is not tied to any lifecycle.
        Object as = single.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((SingleSubscribeProxy) as).subscribe(new Consumer<CoinBean>() {
            @Override
            public final void accept(CoinBean coinBean) {
                CoinBalance.this.setBalance(coinBean.getBalance());
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                if (function0 != null) {
                    function0.invoke();
                }
            }
        });
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setBalance(int balance) {
        this.balance = balance;
    }

    public void applyBalance(int i) {
        this.balance = i;
    }
}
