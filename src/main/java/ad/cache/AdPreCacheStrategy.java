/*
 * Schedules ad pre-cache requests on one background handler thread, with at most one more
 * concurrent task than the CPU core count. Public calls only post numbered messages to
 * CacheMessageHandler. Its handleMessage calls RequestHandler, which moves request/task pairs
 * between the priority-ordered pendingQueue and the runningRequests list. Tasks come from the
 * AdvertResourceFetcher. When one finishes, its CacheCompletionCallback posts message 4, which
 * frees a slot and starts another proceed round. Every change to the two collections here happens
 * inside handleMessage, so they are edited from a single thread.
 */
package ad.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.ad.log.AppLogger;
import app.share.video.precache.CacheRequest;
import app.share.video.precache.CacheRequestFetch;
import app.share.video.precache.CacheStrategy;
import app.share.video.precache.CacheTask;
import app.core.platform.thread.SchedulerProvider;
import utils.concurrent.cpu.CpuInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AdPreCacheStrategy implements CacheStrategy {

    /**
     * Creates a CacheTask for a request the first time that request is started.
     */
    public final AdvertResourceFetcher factory;


    /**
     * Each pair holds a request and its task. The task is null until the request is first started,
     * and non-null for pairs that a stop moved back here. Ordering comes from compare on the
     * request half.
     */
    public final PriorityQueue<Pair<CacheRequest, CacheTask>> pendingQueue;

    /**
     * Pairs that have been started and not yet completed, stopped or released. Each pair here
     * always has a non-null task.
     */
    public final ArrayList<Pair<CacheRequest, CacheTask>> runningRequests;

    /**
     * The handler thread is created only on the first getCacheHandler call, which is the first
     * postMessage.
     */
    public final Lazy cacheHandler$delegate;

    public final RequestHandler handlerCallback;

    /**
     * Called with the success flag and the request after each task completes. It may stay null, in
     * which case no one is notified.
     */
    public Function2<? super Boolean, ? super CacheRequest, Unit> listener;

    /**
     * With the default false, higher priority sorts first; with true, lower priority sorts first.
     * The queue comparator reads it on every insertion and removal.
     */
    public boolean ascending;

    public static final KProperty[] $$delegatedProperties;

    public static final int maxConcurrent;

    static {
        PropertyReference1Impl cacheHandlerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdPreCacheStrategy.class), "cacheHandler", "getCacheHandler()Lcom/lorvodex/advert/cache/AdsPreCacheStrategy$CacheHandler;");
        Reflection.property1(cacheHandlerProperty);
        $$delegatedProperties = new KProperty[]{cacheHandlerProperty};
        new Companion(null);
        // Computed once at class load. For example, 8 cores gives a limit of 9 running tasks.
        maxConcurrent = CpuInfo.getCoreCount() + 1;
    }

    /**
     * Runs on the given looper's thread. activeCount counts tasks started by proceed and not yet
     * reported complete.
     */
    public static final class CacheMessageHandler extends Handler {

        public final StatusCallback statusProceed;

        public final AtomicInteger activeCount;

        public CacheMessageHandler(Looper looper, StatusCallback statusCallback) {
            super(looper);
            Intrinsics.checkParameterIsNotNull(looper, "looper");
            Intrinsics.checkParameterIsNotNull(statusCallback, "statusProceed");
            this.statusProceed = statusCallback;
            this.activeCount = new AtomicInteger(0);
        }

        /**
         * 0: add requests, 1: proceed, 2: stop, 3: release, 4: request complete.
         */
        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");

            StringBuilder sb = new StringBuilder();
            sb.append("receive msg: ");
            sb.append(msg.what);
            AppLogger.infoTagged("AdsPreCaSt", sb.toString());
            int i = msg.what;
            Object obj;
            // Message 0 expects a List in obj and ignores anything else. Afterwards a proceed
            // message is always posted, even when the list was null, so queued work starts.
            if (i == 0) {
                obj = msg.obj;
                if (!(obj instanceof List)) {
                    obj = null;
                }
                List list = (List) obj;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("req size: ");
                sb2.append(list != null ? Integer.valueOf(list.size()) : null);
                AppLogger.debugTagged("AdsPreCaSt", sb2.toString());
                if (list != null) {
                    this.statusProceed.onBatchReady(list);
                }
                this.sendEmptyMessage(1);
            } else if (i == 1) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("proceed, running:");
                sb3.append(this.activeCount.get());
                sb3.append(", limit: ");
                sb3.append(AdPreCacheStrategy.getMaxConcurrent());
                AppLogger.debugTagged("AdsPreCaSt", sb3.toString());
                // Starts tasks until the limit is reached or tryProceed finds the queue empty. For
                // example, with a limit of 9, 7 active and 5 pending, two tasks start and the
                // count ends at 9.
                while (this.activeCount.get() < AdPreCacheStrategy.getMaxConcurrent() && this.statusProceed.tryProceed()) {
                    this.activeCount.incrementAndGet();
                }
            } else if (i == 2) {
                // Stop moves every running pair back to pending, so the counter resets to 0. No
                // proceed is posted, so pending work waits for the next 0 or 4 message.
                this.statusProceed.onStop();
                this.activeCount.set(0);
            } else if (i == 3) {
                // Release empties both collections, so nothing is counted as running.
                this.statusProceed.onRelease();
                this.activeCount.set(0);
            } else if (i == 4) {
                obj = msg.obj;
                if (!(obj instanceof List)) {
                    obj = null;
                }
                // Only the first element is read, and it must be a CacheRequestFetch. The slot is
                // freed before the pair leaves runningRequests, then a proceed is posted to fill
                // it.
                List list2 = (List) obj;
                if (list2 != null) {
                    this.activeCount.decrementAndGet();
                    this.statusProceed.onRequestReady((CacheRequestFetch) list2.get(0));
                }
                this.sendEmptyMessage(1);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Contract between the handler and the strategy's state. Every method is invoked from
     * handleMessage on the handler thread. tryProceed returns true only when it started a request.
     */
    public interface StatusCallback {

        boolean tryProceed();

        void onRequestReady(CacheRequestFetch cacheRequest);

        void onBatchReady(List<? extends CacheRequestFetch> res);

        void onStop();

        void onRelease();
    }

    public AdPreCacheStrategy(AdvertResourceFetcher factory) {

        Intrinsics.checkParameterIsNotNull(factory, "factory");
        this.factory = factory;
        // Capacity 20 is only the initial size, since a PriorityQueue grows as needed. The
        // comparator compares only the request halves of the pairs.
        this.pendingQueue = new PriorityQueue<Pair<CacheRequest, CacheTask>>(20, new Comparator<Pair<? extends CacheRequest, ? extends CacheTask>>() {

            @Override
            public final int compare(Pair<? extends CacheRequest, ? extends CacheTask> first, Pair<? extends CacheRequest, ? extends CacheTask> second) {
                return AdPreCacheStrategy.this.compare(first.getFirst(), second.getFirst());
            }
        });
        this.runningRequests = new ArrayList<>();

        // Creates and starts the handler thread before asking for its looper. The looper exists
        // only once the thread runs, so start must come first.
        final class CacheHandlerFactory extends Lambda<CacheMessageHandler> implements Function0<CacheMessageHandler> {

            public CacheHandlerFactory() {
                super(0);
            }

            @Override
            public final CacheMessageHandler invoke() {
                HandlerThread t = SchedulerProvider.createHandlerThread("AdsPreCaStTh", 10);
                t.start();
                Looper looper = t.getLooper();
                Intrinsics.checkExpressionValueIsNotNull(looper, "it.looper");
                return new CacheMessageHandler(looper, AdPreCacheStrategy.this.getHandlerCallback());
            }
        }

        this.cacheHandler$delegate = LazyKt.lazy(new CacheHandlerFactory());
        // The lazy factory reads handlerCallback only when first invoked, which happens after the
        // constructor returns. So assigning it last still gives the handler a non-null callback.
        this.handlerCallback = new RequestHandler(this);
    }

    public static final int getMaxConcurrent() {
        return maxConcurrent;
    }

    /**
     * A request that is not a CacheRequestFetch counts as priority 0. For example, in descending
     * mode, priorities 5 and 3 give 3 - 5 = -2, so 5 is polled first.
     */
    public final int compare(CacheRequest c1, CacheRequest c2) {
        long pc1 = c1 instanceof CacheRequestFetch ? ((CacheRequestFetch) c1).getPriority() : 0L;
        long pc2 = c2 instanceof CacheRequestFetch ? ((CacheRequestFetch) c2).getPriority() : 0L;

        long diff = ascending ? pc1 - pc2 : pc2 - pc1;
        return (int) diff;
    }

    @Override
    public void stopPreCache() {

        stop();
    }

    /**
     * The first call here triggers the lazy creation of the thread. Message.obtain takes a message
     * from Android's pool instead of allocating one.
     */
    public final void postMessage(int what, List<? extends CacheRequest> reqs) {
        CacheMessageHandler cacheHandler = getCacheHandler();
        Message message = Message.obtain();
        message.what = what;
        message.obj = reqs;
        cacheHandler.sendMessage(message);
    }

    /**
     * Kotlin default-argument helper. If bit 2 of the mask is set, reqs becomes null.
     */
    public static void sendMessageWhat(AdPreCacheStrategy adPreCacheStrategy, int what, List reqs, int mask, Object marker) {
        if ((mask & 2) != 0) {
            reqs = null;
        }
        adPreCacheStrategy.postMessage(what, reqs);
    }

    public final void addRequests(List<? extends CacheRequest> reqList) {
        Intrinsics.checkParameterIsNotNull(reqList, "reqList");
        postMessage(0, reqList);

    }

    public void addRequestsWithExecutor(List<? extends CacheRequest> reqList, CacheTask cacheExecutor) {
        Intrinsics.checkParameterIsNotNull(reqList, "reqList");
        Intrinsics.checkParameterIsNotNull(cacheExecutor, "cacheExecutor");

        postMessage(0, reqList);
    }

    /**
     * Posts message 4 (request complete), not an add. The request is wrapped in a one-element list
     * because the handler reads index 0.
     */
    public final void enqueueRequest(CacheRequest request) {
        postMessage(4, CollectionsKt.arrayListOf(new CacheRequest[]{request}));
    }

    public final void setListener(Function2<? super Boolean, ? super CacheRequest, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    public final void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    /**
     * On first call this runs CacheHandlerFactory; later calls return the same handler.
     */
    public final CacheMessageHandler getCacheHandler() {
        Lazy cacheHandler = cacheHandler$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (CacheMessageHandler) cacheHandler.getValue();
    }

    public final RequestHandler getHandlerCallback() {
        return handlerCallback;
    }

    /**
     * Posts message 2 with no list, which moves running tasks back to pending.
     */
    public void stop() {
        sendMessageWhat(this, 2, null, 2, null);

    }

    /**
     * Posts message 3 with no list, which releases every pending and running task.
     */
    public void release() {
        sendMessageWhat(this, 3, null, 2, null);

    }
}
