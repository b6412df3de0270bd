/*
 * Holds one shared CoinBalance, created with a zero balance on the first getTracker. peekTracker
 * reads it without creating one. After reset, the next getTracker starts over from zero.
 */
package alpha.gift.dispatch;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceTrackerHolder {
    public static CoinBalance tracker;
    public static final BalanceTrackerHolder INSTANCE = new BalanceTrackerHolder();

    public final CoinBalance peekTracker() {
        return tracker;
    }

    public final CoinBalance getTracker() {
        if (tracker == null) {
            tracker = new CoinBalance(0);
        }
        CoinBalance coinBalance = tracker;
        if (coinBalance != null) {
            return coinBalance;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void reset() {
        tracker = null;
    }
}
