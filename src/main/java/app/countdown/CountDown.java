/*
 * Runs a whole-second countdown on Rx timers: startCountDown reports the remaining seconds once a
 * second on the main thread, and it either finishes on the last whole-second tick or hands a
 * sub-second remainder to a one-shot finish timer. The two timers are held in separate
 * disposables. finishPending marks when the finish timer is the one that decides completion, and
 * isFinished reads it to choose which disposable to check.
 */
package app.countdown;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CountDown {

    public Disposable tickDisposable;
    public Disposable finishDisposable;
    /**
     * True from startFinishTimer until that timer completes or is cancelled; while it is true,
     * isFinished ignores the tick timer.
     */
    public boolean finishPending;

    public final void cancelAll() {
        cancelTickTimer();
        cancelFinishTimer();
    }

    public final void startFinishTimer(
        long delay,
        Function0<Unit> onFinish
    ) {
        cancelFinishTimer();
        finishPending = true;

        // Only the sub-second part of delay is waited, e.g. 1500 gives a 500 ms timer. Its single
        // emitted value is ignored, and the completion action runs on the main thread.
        finishDisposable = Observable.timer(delay % 1000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                NoOpTickConsumer.INSTANCE,
                ErrorLogger.INSTANCE,
                new Action() {
                    public void run() {
                        onFinish.invoke();
                        // Clearing finishPending after the callback makes isFinished fall back to
                        // the tick timer's state.
                        cancelFinishTimer();
                    }
                }
            );
    }

    public final void startCountDown(
        long millisInFuture,
        Function1<? super Long, Unit> onTick,
        Function0<Unit> onFinish
    ) {
        Intrinsics.checkParameterIsNotNull(onTick, "onTick");
        Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");

        // A non-positive duration returns without starting anything or calling onFinish.
        if (millisInFuture <= 0) {
            return;
        }

        // Only the tick timer is cancelled here; a finish timer from an earlier call keeps running
        // unless it is cancelled separately.
        cancelTickTimer();

        long interval = 1000L;
        long initialSeconds = millisInFuture / interval;
        int extraMillis = millisInFuture % interval > 0 ? 1 : 0;

        long intervalSeconds = initialSeconds;

        // Under one second, e.g. 600 ms, no ticks are emitted and only the finish timer runs.
        if (intervalSeconds <= 0) {
            startFinishTimer(millisInFuture, onFinish);
            return;
        }

        // Emits indices 0..initialSeconds, the first immediately. For 2500 ms this is take(3):
        // index 0 gives onTick(2), index 1 gives onTick(1), and index 2 leaves 500 ms, which is 0
        // seconds, so nothing happens. Completion then starts a 500 ms finish timer.
        tickDisposable = (Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .take((int) intervalSeconds + 1)
            .subscribe(
                new Consumer<Long>() {
                    public void accept(Long tickIndex) {
                        long remainingMillis = millisInFuture - tickIndex * interval;
                        long remainingSeconds = remainingMillis / interval;
                        if (remainingSeconds == 0L) {
                            // With no remainder, e.g. 3000 ms, the fourth tick (index 3) reaches
                            // exactly zero and finishes here.
                            if (extraMillis == 0) {
                                onFinish.invoke();
                                cancelTickTimer();
                            }
                        } else {
                            onTick.invoke(remainingSeconds);
                        }
                    }
                },
                TickErrorLogger.INSTANCE,
                new Action() {
                    public void run() {
                        if (extraMillis > 0) {
                            startFinishTimer(millisInFuture % interval, onFinish);
                        }
                    }
                }
            ));
    }

    public final void cancelFinishTimer() {
        Disposable disposable = finishDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        finishPending = false;
    }

    public final void cancelTickTimer() {
        Disposable disposable = tickDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * While the finish timer is pending, finished means its disposable is absent or disposed.
     * Otherwise the tick disposable decides, and a countdown that was never started counts as
     * finished.
     */
    public final boolean isFinished() {
        if (finishPending) {
            Disposable disposable = finishDisposable;
            if (disposable == null) {
                return true;
            }
            if (disposable.isDisposed()) {
                return true;
            }
            return false;
        }
        Disposable disposable2 = tickDisposable;
        if (disposable2 != null) {
            return disposable2.isDisposed();
        }
        return true;
    }
}
