/*
 * Wraps Android's CountDownTimer with a 1 s interval and a running flag, and reports whole seconds
 * rounded up.
 */
package app.core.alpha.helper.timer.countdown;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A countdown on the main thread: each second it hands on the whole seconds left, then finishes.
 * Starting again cancels the running one.
 */
public final class CountdownTimer {
    private CountDownTimer timer;
    private boolean running;

    public void start(long millis, final Function1<? super Long, Unit> onTick, final Function0<Unit> onFinish) {
        // Stops the old timer, so its ticks and finish never reach the callbacks passed here.
        cancel();
        running = true;
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up. With 2500 ms left it reports 3, and with 1 ms left it reports 1, so 0
                // never appears as a tick.
                onTick.invoke((millisUntilFinished + 999L) / 1000L);
            }

            @Override
            public void onFinish() {
                // Cleared before the callback, so isRunning is already false inside onFinish.
                running = false;
                onFinish.invoke();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Cleared even when no timer exists, so cancel always leaves the flag false.
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
