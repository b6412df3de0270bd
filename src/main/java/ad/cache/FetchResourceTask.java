/*
 * Job that starts AdsResourceManager.preFetchResources when the scheduler runs it after
 * scheduleFetch's delay.
 */
package ad.cache;

import app.core.platform.thread.task.job.Job;

public final class FetchResourceTask extends Job {

    public void execute() {
        AdsResourceManager.INSTANCE.preFetchResources();
    }

    public FetchResourceTask(String name) {
        super(name, null, 2, null);
    }
}
