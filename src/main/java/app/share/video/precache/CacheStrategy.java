/*
 * A strategy exposes one call here: stopping its pre-caching.
 */
package app.share.video.precache;

/** Schedules cache tasks; stopPreCache halts the running ones. */
public interface CacheStrategy {

    void stopPreCache();
}
