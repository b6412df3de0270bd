package ad.cache;

import cache.api.CacheRequest;

import p.Pair;
import p.Unit;
import p.z.b.Function1;
import p.z.b.Function2;
import p.z.c.Lambda;

/**
 * Completion listener for one task. It reports the request to the strategy first, then to the
 * listener.
 */
public final class CacheCompletionCallback extends Lambda implements Function1 {

    public final Pair pair;

    public final RequestHandler handler;

    public CacheCompletionCallback(Pair pair, RequestHandler handler) {
        super(1);
        this.pair = pair;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, since it is unboxed here.
        invoke(((Boolean) obj).booleanValue());
        return Unit.a;
    }

    public final void invoke(final boolean cacheSuccess) {
        // Posted as a message so that running-list changes happen on the cache thread.
        AdPreCacheStrategy.enqueueRequestFor(handler.strategy, (CacheRequest) this.pair.c());
        Function2 listener = AdPreCacheStrategy.getListener(handler.strategy);
        if (listener != null) {
            Unit unit = (Unit) listener.invoke(Boolean.valueOf(cacheSuccess), this.pair.c());
        }
    }
}
