/*
 * Adds a numeric priority to a cache request, used for ordering.
 */
package app.share.video.precache;

/** A cache request that a strategy orders by its priority. */
public interface CacheRequestFetch extends CacheRequest {

    long getPriority();
}
