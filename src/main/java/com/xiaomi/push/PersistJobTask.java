/*
 * Wraps a repeating job so that after each run it saves the current time under its key, which
 * scheduleRepeatingJob reads to delay the first run after a restart.
 */
package com.xiaomi.push;

public class PersistJobTask extends ScheduledJobManager.TaskDelegate {
    public final ScheduledJobManager manager;
    public final String key;

    public PersistJobTask(ScheduledJobManager manager, ScheduledJobManager.JobTask task, String key) {
        super(task);
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void beforeRun() {
        super.beforeRun();
    }

    @Override
    public void afterRun() {
        ScheduledJobManager.getPreferences(manager).edit().putLong(key, System.currentTimeMillis()).commit();
    }
}
