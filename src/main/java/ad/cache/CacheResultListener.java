/*
 * Singleton Kotlin two-argument function registered as cacheManager's result listener. Each invoke
 * unboxes the success flag, forwards both values to AdsResourceManager.cacheResource and returns
 * Unit.
 */
package ad.cache;

import app.share.video.precache.CacheRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CacheResultListener extends Lambda<Unit> implements Function2<Boolean, CacheRequest, Unit> {
    public static final CacheResultListener INSTANCE;

    public final void onResult(boolean success, CacheRequest cacheRequest) {

        AdsResourceManager.INSTANCE.cacheResource(success, cacheRequest);
    }

    public CacheResultListener() {
        // The 2 passed to Lambda is this function's arity.
        super(2);
    }

    @Override
    public Unit invoke(Boolean success, CacheRequest cacheRequest) {
        this.onResult(success, cacheRequest);
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new CacheResultListener();
    }
}
