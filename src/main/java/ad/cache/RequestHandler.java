/*
 * Carries out each step the cache handler asks for by editing the strategy's pendingQueue and
 * runningRequests. It adds a batch minus duplicates, starts the next pending request, drops a
 * finished one, moves running tasks back to pending on stop, and releases everything on release.
 * Each entry pairs a request with a CacheTask, and a null task marks a request never started.
 * tryProceed creates the task from the strategy's factory on first start and attaches a
 * CacheCompletionCallback, which later reports completion through message 4.
 */
package ad.cache;

import app.ad.log.AppLogger;
import app.share.video.precache.CacheRequest;
import app.share.video.precache.CacheRequestFetch;
import app.share.video.precache.CacheTask;

import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RequestHandler implements AdPreCacheStrategy.StatusCallback {

    public final AdPreCacheStrategy strategy;

    @Override
    public void onBatchReady(List<? extends CacheRequestFetch> reqList) {
        Intrinsics.checkParameterIsNotNull(reqList, "reqList");
        Iterator it = reqList.iterator();
        while (it.hasNext()) {
            CacheRequestFetch request = (CacheRequestFetch) it.next();
            if (containsRequest(request)) {
                StringBuilder message = new StringBuilder();
                message.append("has contained request: ");
                message.append(request.getCacheKey());
                message.append(" : ");
                message.append(request.getUrl());
                AppLogger.infoTagged("AdsPreCaSt", message.toString());
            } else {
                StringBuilder message = new StringBuilder();
                message.append("add request: ");
                message.append(request.getUrl());
                AppLogger.infoTagged("AdsPreCaSt", message.toString());
                // Queued with a null task so tryProceed fetches one when it starts the request.
                this.strategy.pendingQueue.offer(new Pair(request, null));
            }
        }
    }

    @Override
    public void onRequestReady(CacheRequestFetch request) {

        Intrinsics.checkParameterIsNotNull(request, "req");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("complete: ");
        stringBuilder.append(request.getUrl());
        AppLogger.infoTagged("AdsPreCaSt", stringBuilder.toString());
        Iterator iterator = this.strategy.runningRequests.iterator();
        Intrinsics.checkExpressionValueIsNotNull(iterator, "runningRequests.iterator()");
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(obj, "iterator.next()");
            Pair pair = (Pair) obj;
            if (Intrinsics.areEqual(pair.getFirst(), request)) {
                CacheTask cacheTask = (CacheTask) pair.getSecond();
                // Every pair in runningRequests was stored by tryProceed with a non-null task.
                cacheTask.release();
                iterator.remove();
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("complete, remove from running: ");
                stringBuilder2.append(request.getUrl());
                AppLogger.infoTagged("AdsPreCaSt", stringBuilder2.toString());
            }
        }
    }

    @Override
    public boolean tryProceed() {
        // An empty queue returns false, which ends the handler's proceed loop.
        Pair pair = this.strategy.pendingQueue.poll();
        if (pair != null) {
            CacheTask task = (CacheTask) pair.getSecond();
            // A task reused after a stop keeps the completion listener it got at creation, so only
            // new tasks get one attached.
            if (task == null) {
                task = this.strategy.factory.fetch((CacheRequest) pair.getFirst());
                task.setOnCompleteListener(new CacheCompletionCallback(pair, this));
            }
            this.strategy.runningRequests.add(new Pair(pair.getFirst(), task));
            task.start((CacheRequest) pair.getFirst());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("proceed: ");
            stringBuilder.append(((CacheRequest) pair.getFirst()).getUrl());
            AppLogger.infoTagged("AdsPreCaSt", stringBuilder.toString());
            return true;
        }
        return false;
    }

    /**
     * Linear scan over pending. The cache-key comparison is null-safe, and the empty check is only
     * a shortcut.
     */
    public final boolean containsRequest(CacheRequestFetch request) {
        String cacheKey = request.getCacheKey();
        PriorityQueue pendingQueue = this.strategy.pendingQueue;
        if (pendingQueue.isEmpty()) {
            return false;
        }
        Iterator iterator = pendingQueue.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((CacheRequest) ((Pair) iterator.next()).getFirst()).getCacheKey(), cacheKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRelease() {
        AppLogger.infoTagged("AdsPreCaSt", "release");
        Iterator iterator = this.strategy.pendingQueue.iterator();
        Intrinsics.checkExpressionValueIsNotNull(iterator, "pendingPriorityQueue.iterator()");
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            CacheTask cacheTask = (CacheTask) pair.getSecond();
            if (cacheTask != null) {
                cacheTask.release();
            }
            iterator.remove();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("release stop request: ");
            stringBuilder.append(((CacheRequest) pair.getFirst()).getUrl());
            AppLogger.infoTagged("AdsPreCaSt", stringBuilder.toString());
        }
        iterator = this.strategy.runningRequests.iterator();
        Intrinsics.checkExpressionValueIsNotNull(iterator, "runningRequests.iterator()");
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(obj, "iterator.next()");
            Pair pair2 = (Pair) obj;
            CacheTask cacheTask = (CacheTask) pair2.getSecond();
            if (cacheTask != null) {
                cacheTask.release();
            }
            iterator.remove();
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("release running request: ");
            stringBuilder2.append(((CacheRequest) pair2.getFirst()).getUrl());
            AppLogger.infoTagged("AdsPreCaSt", stringBuilder2.toString());
        }
    }

    @Override
    public void onStop() {
        Iterator iterator = this.strategy.runningRequests.iterator();
        Intrinsics.checkExpressionValueIsNotNull(iterator, "runningRequests.iterator()");
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(obj, "iterator.next()");
            Pair pair = (Pair) obj;
            CacheTask cacheTask = (CacheTask) pair.getSecond();
            cacheTask.stop();
            iterator.remove();
            this.strategy.pendingQueue.add(pair);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("stop,remove from running and add to pending : ");
            stringBuilder.append(((CacheRequest) pair.getFirst()).getUrl());
            AppLogger.infoTagged("AdsPreCaSt", stringBuilder.toString());
        }
    }

    /**
     * Holds the owning strategy. AdPreCacheStrategy creates this with itself.
     */
    public RequestHandler(AdPreCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
