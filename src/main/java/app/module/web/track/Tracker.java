/*
 * Wraps each event's values in a map under the single key "web" and uploads that map.
 */
package app.module.web.track;

import com.analytics.uploader.AnalyticsUploader;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Sends web page events (render start, success, duration) to the analytics uploader as the part "web". */
public final class Tracker {

    public static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public void track(Map<String, ?> values) {
        Map<String, Map<String, Object>> event = new HashMap<>();
        // The LinkedHashMap copy keeps the caller's iteration order and is not changed by later
        // edits to the caller's map.
        event.put("web", new LinkedHashMap<String, Object>(values));
        AnalyticsUploader.upload(event);
    }
}
