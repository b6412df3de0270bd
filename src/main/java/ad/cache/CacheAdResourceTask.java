/*
 * Background job that records one downloaded ad resource as a database row, using the ad id and
 * time window from its AdsCacheRequest, an empty path and the type "video". It does nothing while
 * the app is not active.
 */
package ad.cache;

import app.core.platform.thread.task.job.Job;
import app.share.base.utils.AppStateCheck;
import app.share.video.precache.AdsCacheRequest;
import app.share.video.precache.CacheRequest;

public final class CacheAdResourceTask extends Job {
    public final CacheRequest request;

    public void execute() {
        if (!AppStateCheck.isAppActive()) {
            return;
        }

        try {
            AdvertResourceDao dao = AdsResourceManager.advertDao;
            if (dao != null) {
                // The casts require an AdsCacheRequest, which cacheResource checks before
                // submitting. Passing id 0 lets the insert's nullif treat the row as new.
                dao.insert(new AdvertResourceEntity(0L, ((AdsCacheRequest) this.request).getAdsId(),
                    ((AdsCacheRequest) this.request).getStartTime(),
                    ((AdsCacheRequest) this.request).getEndTime(), this.request.getUrl(),
                    this.request.getName(), "", "video"));
            }
        } catch (Exception e) {
            // 写库失败时忽略
        }
    }

    public CacheAdResourceTask(CacheRequest request, String name) {
        super(name, null, 2, null);
        this.request = request;
    }
}
