/*
 * Scheduled job with key 10052 that triggers the registered JobCallback's upload and then records
 * "upload_time".
 */
package com.xiaomi.push;

/**
 * 上传任务
 *
 */
public class UploadJob extends ScheduledJobManager.JobTask {

    public final StatManager statManager;

    public UploadJob(final StatManager statManager) {
        this.statManager = statManager;
    }

    @Override
    public int getKey() {
        return 10052;
    }

    @Override
    public void run() {
        com.xiaomi.channel.commonutils.logger.Logger.info("exec== mUploadJob");
        // Without a callback the job only logs and leaves "upload_time" unchanged.
        if (StatManager.getCallback(statManager) != null) {
        	// onUpload is called directly on this thread, so the timestamp is written only after
        	// it returns.
        	StatManager.getCallback(statManager).onUpload(StatManager.getContext(statManager));
            //记录上传结束时间戳
        	StatManager.saveTimestampFrom(statManager, "upload_time");
        }
    }
}
