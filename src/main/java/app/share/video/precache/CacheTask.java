/*
 * One caching job: set a listener, call preCache, then stop or release. start and
 * setOnCompleteListener fall back to preCache and setListener by default.
 */
package app.share.video.precache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Caches one request and reports true or false to its listener when it ends. */
public interface CacheTask {

    void preCache(CacheRequest request);

    void setListener(Function1<? super Boolean, Unit> listener);

    void stop();

    void release();

    default void start(CacheRequest request) {
        preCache(request);
    }

    default void setOnCompleteListener(Function1<? super Boolean, Unit> listener) {
        setListener(listener);
    }
}
