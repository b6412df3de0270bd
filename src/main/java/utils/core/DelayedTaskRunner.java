/*
 * Sends tasks to the main thread through one shared Handler bound to the main looper, so a task
 * runs there whichever thread calls.
 */
package utils.core;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread, now (after the current message) or after a delay. */
public final class DelayedTaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DelayedTaskRunner() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        MAIN.postDelayed(task, delayMillis);
    }

    /**
     * Behaves exactly like postDelayed.
     */
    public static void runDelayed(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }
}
