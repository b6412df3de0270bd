/*
 * Shared through INSTANCE; execute only queues the task and returns at once.
 */
package app.core.async.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs small tasks one after another on a background thread. */
public final class BackgroundExecutor {

    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    /**
     * A single thread, created for the first task, runs the tasks in the order they were
     * submitted; it is a daemon, so it never keeps the JVM from exiting.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "BackgroundExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    public void execute(final Function0<Unit> task) {
        executor.execute(task::invoke);
    }
}
