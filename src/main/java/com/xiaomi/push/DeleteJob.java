/*
 * Scheduled job with key 10053 that asks the registered JobCallback to delete data and then
 * records "delete_time".
 */
package com.xiaomi.push;

public class DeleteJob extends ScheduledJobManager.JobTask {

    public final StatManager statManager;

    public DeleteJob(final StatManager statManager) {
        this.statManager = statManager;
    }

    @Override
    public int getKey() {
        return 10053;
    }

    @Override
    public void run() {
        // With no callback set, nothing runs and no timestamp is written, so "delete_time" moves
        // only when a delete was requested.
        if (StatManager.getCallback(statManager) != null) {
        	StatManager.getCallback(statManager).onDelete(StatManager.getContext(statManager));
            StatManager.saveTimestampFrom(statManager, "delete_time");
        }
    }

}
