/*
 * Holds two process-wide TickTimer instances, each created lazily by its getter and torn down by
 * releaseAll, after which the next getter call builds a fresh timer.
 */
package alpha.goods.explain;

import kotlin.jvm.internal.Intrinsics;

public final class TimerManager {

    public static final TimerManager   INSTANCE            = new TimerManager();

    public static       TickTimer      firstTimer;
    public static       TickTimer      secondTimer;

    /**
     * The timer's Handler binds to the thread of whichever call first creates it; these static
     * fields carry no synchronization.
     */
    public final TickTimer getFirstTimer() {
        if (firstTimer == null) {
            firstTimer = new TickTimer();
        }
        TickTimer tickTimer = firstTimer;
        if (tickTimer != null) {
            return tickTimer;
        }
        Intrinsics.throwNpe();
        return tickTimer;
    }

    public final TickTimer getSecondTimer() {
        if (secondTimer == null) {
            secondTimer = new TickTimer();
        }
        TickTimer tickTimer = secondTimer;
        if (tickTimer != null) {
            return tickTimer;
        }
        Intrinsics.throwNpe();
        return tickTimer;
    }

    /**
     * stop then reset each timer, which cancels its pending message, zeroes its count and clears
     * its listeners before the field is nulled.
     */
    public final void releaseAll() {
        TickTimer tickTimer = firstTimer;
        if (tickTimer != null) {
            tickTimer.stop();
        }
        tickTimer = firstTimer;
        if (tickTimer != null) {
            tickTimer.reset();
        }
        firstTimer = null;
        tickTimer = secondTimer;
        if (tickTimer != null) {
            tickTimer.stop();
        }
        tickTimer = secondTimer;
        if (tickTimer != null) {
            tickTimer.reset();
        }
        secondTimer = null;
    }
}
