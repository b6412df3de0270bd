package com.analytics.uploader;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the analytics uploader SDK, which can't be had. It sends nothing anywhere: it keeps
 * every event that the app's tracking model hands it in memory, in the order sent, so that tests
 * can read them, and logs each one.
 */
public final class AnalyticsUploader {

    private static final String TAG = "AnalyticsUploader";
    private static final List<Map<String, Map<String, Object>>> SENT = new ArrayList<>();

    private AnalyticsUploader() {
    }

    /** Takes one event: its parts (event, page, index, targets ...) by name, each with its fields. */
    public static synchronized void upload(Map<String, Map<String, Object>> event) {
        SENT.add(event);
        Log.d(TAG, String.valueOf(event));
    }

    /** The events taken so far, oldest first. */
    public static synchronized List<Map<String, Map<String, Object>>> sent() {
        return Collections.unmodifiableList(new ArrayList<>(SENT));
    }

    public static synchronized void clear() {
        SENT.clear();
    }
}
