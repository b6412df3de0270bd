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
     * Backed by ConcurrentHashMap, so listener threads can add ids concurrently; duplicate ids
     * collapse into one entry, and a null id would be rejected.
     */
    public static final Set<String> requestIds = Collections.newSetFromMap(new ConcurrentHashMap());

    /** Records the ids of image requests that were served by the network fetch producer. */
    public static final class NetworkFetchListener implements RequestListener {
        @Override
        public void onRequestCancellation(String str) {
        }

        @Override
        public boolean requiresExtraMap(String str) {
            return false;
        }

        @Override
        public void onProducerEvent(String str, String str2, String str3) {
        }

        @Override
        public void onProducerFinishWithFailure(String str, String str2, Throwable th, Map<String, String> map) {
        }

        @Override
        public void onProducerFinishWithSuccess(String str, String str2, Map<String, String> extraMap) {
            if (str2 != null) {
                // Guards against null ids, which the concurrent set cannot hold.
                if (str == null) {
                    return;
                }
                // Only requests whose producer is named "NetworkFetchProducer" are recorded; cache
                // hits and other producers are ignored.
                if (Intrinsics.areEqual(str2, "NetworkFetchProducer")) {
                    RequestIdTracker.instance.add(str);
                }
            }
        }

        @Override
        public void onProducerFinishWithCancellation(String str, String str2, Map<String, String> map) {
        }

        @Override
        public void onUltimateProducerReached(String str, String str2, boolean z2) {
        }

        @Override
        public void onRequestFailure(ImageRequest imageRequest, String str, Throwable th, boolean z2) {
        }

        @Override
        public void onRequestSuccess(ImageRequest imageRequest, String str, boolean z2) {
        }

        @Override
        public void onRequestStart(ImageRequest imageRequest, Object obj, String str, boolean z2) {
        }

        @Override
        public void onProducerStart(String str, String str2) {
        }
    }

    public final void add(String str) {
        requestIds.add(str);
    }

    public final void clear() {
        requestIds.clear();
    }
}
