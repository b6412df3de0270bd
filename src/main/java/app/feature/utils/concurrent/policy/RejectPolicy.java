/*
 * Wraps the four JDK rejection handlers, one shared instance per constant, for ExecutorFactory to
 * hand to its pools.
 */
package app.feature.utils.concurrent.policy;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** What a pool does with a task that finds no free thread and no room in its queue. */
public enum RejectPolicy {
    /**
     * Throws RejectedExecutionException to the submitter; CALLER_RUNS instead runs the task on the
     * submitting thread.
     */
    ABORT(new ThreadPoolExecutor.AbortPolicy()),
    DISCARD(new ThreadPoolExecutor.DiscardPolicy()),
    DISCARD_OLDEST(new ThreadPoolExecutor.DiscardOldestPolicy()),
    CALLER_RUNS(new ThreadPoolExecutor.CallerRunsPolicy());

    private final RejectedExecutionHandler handler;

    RejectPolicy(RejectedExecutionHandler handler) {
        this.handler = handler;
    }

    public RejectedExecutionHandler getHandler() {
        return handler;
    }
}
