/*
 * Wraps a one-shot job so that after it runs, its future is removed from the manager's map under
 * the shared lock, letting the same key be scheduled again.
 */
package com.xiaomi.push;

public class RemoveJobTask extends ScheduledJobManager.TaskDelegate {
    public final ScheduledJobManager manager;

    public RemoveJobTask(ScheduledJobManager manager, ScheduledJobManager.JobTask task) {
        super(task);
        this.manager = manager;
    }

    @Override
    public void afterRun() {
        synchronized (ScheduledJobManager.getLock(manager)) {
            ScheduledJobManager.getFutures(manager).remove(task.getKey());
        }
    }
}
