/*
 * DefaultCacheTask builds the target file path from getDirectory and getName.
 */
package app.share.video.precache;

/** One file to cache: where it comes from, and the directory and name it is saved under. */
public interface CacheRequest {

    String getUrl();

    String getName();

    String getDirectory();

    /** Two requests with the same key cache the same file. */
    String getCacheKey();
}
