/*
 * Scheduled job with key 10054 that passes a CleanDbTask for the StatManager's database path to
 * DbJobManager and then stores the check time.
 */
package com.xiaomi.push;

import android.content.Context;

import java.lang.ref.WeakReference;

public class DbSizeControlJob extends ScheduledJobManager.JobTask {

    public final StatManager statManager;

    public DbSizeControlJob(final StatManager statManager) {
        this.statManager = statManager;
    }

    @Override
    public int getKey() {
        return 10054;
    }

    @Override
    public void run() {
        com.xiaomi.channel.commonutils.logger.Logger.info("exec== DbSizeControlJob");
        WeakReference<Context> reference = new WeakReference<>(StatManager.getContext(statManager));
        CleanDbTask cleanDbTask = new CleanDbTask(StatManager.getDatabasePath(statManager) , reference);
        DbJobManager.getInstance(StatManager.getContext(statManager)).submit(cleanDbTask);

        // The timestamp is saved on every run, whether or not the clean task later finds the file
        // too large.
        StatManager.saveTimestampFrom(statManager, "check_time");
    }

}
