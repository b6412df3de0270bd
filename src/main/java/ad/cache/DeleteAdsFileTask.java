/*
 * Job that runs AdsResourceManager.cleanExpired and logs an exception's message instead of letting
 * it escape the job.
 */
package ad.cache;

import app.ad.log.AppLogger;
import app.core.platform.thread.task.job.Job;

public final class DeleteAdsFileTask extends Job {

    public void execute() {
        try {
            AdsResourceManager.INSTANCE.cleanExpired();
        } catch (Exception e) {
            AppLogger.error("Delete ads resource failed: " + e.getMessage());
        }

    }

    public DeleteAdsFileTask(String name) {
        super(name, null, 2, null);
    }
}
