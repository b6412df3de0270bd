package ad.cache;

import app.share.video.precache.CacheRequest;
import app.share.video.precache.CacheTask;

/**
 * Turns a cache request into a cache task. How the resource is fetched is left to implementations.
 */
public interface AdvertResourceFetcher {

    /**
     * @param request cache request
     * @return cache task
     */
    CacheTask fetch(CacheRequest request);
}
