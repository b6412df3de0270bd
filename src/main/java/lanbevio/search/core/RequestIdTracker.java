/*
 * Keeps a process-wide set of image request ids, filled by a listener for the image pipeline's
 * request events. The listener acts on a single event: when the producer named
 * NetworkFetchProducer finishes with success, it adds that request id to the shared set through
 * the singleton's add. Every other callback does nothing. clear empties the set, and no method in
 * this class reads it.
 */
package lanbevio.search.core;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

public final class RequestIdTracker {
    public static final RequestIdTracker instance = new RequestIdTracker();
    /**
     * Backed by a ConcurrentHashMap, so add and clear can run from several threads without
     * external locking; a duplicate id is stored once.
     */
    public static final Set<String> requestIds = Collections.newSetFromMap(new ConcurrentHashMap());

    /** Records the ids of image requests that were served by the network fetch producer. */
    public static final class NetworkFetchListener implements RequestListener {
        @Override
        public void onRequestCancellation(String requestId) {
        }

        @Override
        public boolean requiresExtraMap(String requestId) {
            // No extra map is requested, since the one success callback that acts ignores its
            // extraMap.
            return false;
        }

        @Override
        public void onProducerEvent(String requestId, String producerName, String eventName) {
        }

        @Override
        public void onProducerFinishWithFailure(String requestId, String producerName, Throwable th, Map<String, String> extraMap) {
        }

        @Override
        public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {
            // A null producer name or null request id is dropped before add, so the concurrent
            // set, whose backing map rejects null keys, never receives one.
            if (producerName != null) {
                if (requestId == null) {
                    return;
                }
                if (Intrinsics.areEqual(producerName, "NetworkFetchProducer")) {
                    RequestIdTracker.instance.add(requestId);
                }
            }
        }

        @Override
        public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) {
        }

        @Override
        public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {
        }

        @Override
        public void onRequestFailure(ImageRequest imageRequest, String requestId, Throwable th, boolean isPrefetch) {
        }

        @Override
        public void onRequestSuccess(ImageRequest imageRequest, String requestId, boolean isPrefetch) {
        }

        @Override
        public void onRequestStart(ImageRequest imageRequest, Object callerContext, String requestId, boolean isPrefetch) {
        }

        @Override
        public void onProducerStart(String requestId, String producerName) {
        }
    }

    public final void add(String requestId) {
        requestIds.add(requestId);
    }

    public final void clear() {
        requestIds.clear();
    }
}
