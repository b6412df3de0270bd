/*
 * A Callable base whose call runs the subclass's execute, so an exception it throws reaches the
 * caller or Future; the name is kept for callers to read.
 */
package app.feature.utils.concurrent.pool.task;

import java.util.concurrent.Callable;

/** A named piece of work for a pool; call() runs execute(). */
public abstract class ExecutorTask<T> implements Callable<T> {
    private final String name;

    public ExecutorTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract T execute() throws Exception;

    @Override
    public T call() throws Exception {
        return execute();
    }
}
