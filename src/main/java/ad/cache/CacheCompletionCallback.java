/*
 * Completion listener attached to each newly fetched CacheTask. When the task finishes, it posts
 * the request back to the strategy as done. It then reports the success flag and the request to
 * the strategy's listener, if one is set.
 */
package ad.cache;

import app.share.video.precache.CacheRequest;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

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
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final boolean cacheSuccess) {
        // Posting completion first frees the running slot whether or not a listener exists. The
        // listener runs on whichever thread invoked this callback, not on the handler thread.
        handler.strategy.enqueueRequest((CacheRequest) this.pair.getFirst());
        Function2 listener = handler.strategy.listener;
        if (listener != null) {
            listener.invoke(Boolean.valueOf(cacheSuccess), this.pair.getFirst());
        }
    }
}
