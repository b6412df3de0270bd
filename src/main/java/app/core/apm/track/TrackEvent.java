/*
 * A caller fills an event with a type and an ApmEventParams, then calls tracker() or one of its
 * alias methods. tracker() builds two ordered maps and hands them to AnalyticsUploader.upload.
 * Once made, the id stays on the event, so sending the same event again repeats the same id. A
 * timed trace takes two events: the BEGIN event's tracker() result goes to the END event through
 * withTraceId.
 */
package app.core.apm.track;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.analytics.uploader.AnalyticsUploader;

/**
 * One APM (performance) event: its type, its parameters and, for a trace, the id that ties a
 * BEGIN to its END. Sending hands it to the analytics uploader as the parts "apm" (type, id, name,
 * duration) and "params". A BEGIN without an id gets a new one; tracker() returns the id so that
 * the caller can end the trace with it. The setters also stand under the callers' other names.
 */
public class TrackEvent {
    private ApmEventType type = ApmEventType.CUSTOM_EVENT_TRACE;
    /**
     * Never null: setParams replaces null with a fresh, empty params object.
     */
    private ApmEventParams params = new ApmEventParams();
    private String eventId;

    public TrackEvent setType(ApmEventType type) {
        this.type = type;
        return this;
    }

    public TrackEvent setEventType(ApmEventType type) {
        return setType(type);
    }

    public TrackEvent withEventType(ApmEventType type) {
        return setType(type);
    }

    public TrackEvent setParams(ApmEventParams params) {
        // The given object is kept, not copied, so edits to it before sending still count.
        this.params = params != null ? params : new ApmEventParams();
        return this;
    }

    public TrackEvent setEventParams(ApmEventParams params) {
        return setParams(params);
    }

    public TrackEvent setApmParams(ApmEventParams params) {
        return setParams(params);
    }

    public TrackEvent withEventParams(ApmEventParams params) {
        return setParams(params);
    }

    public TrackEvent withParams(ApmEventParams params) {
        return setParams(params);
    }

    public TrackEvent setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public TrackEvent withTraceId(String eventId) {
        return setEventId(eventId);
    }

    /** Sends the event and returns its id. */
    public String tracker() {
        // An id is made for any type that has none, not only for BEGIN, and it is stored so that
        // later sends reuse it.
        if (eventId == null || eventId.isEmpty()) {
            eventId = UUID.randomUUID().toString();
        }
        Map<String, Object> apm = new LinkedHashMap<>();
        apm.put("type", type.name());
        apm.put("id", eventId);
        apm.put("name", params.name);
        // A negative duration, the default -1, leaves the key out, while zero is sent.
        if (params.duration >= 0) {
            apm.put("duration", params.duration);
        }
        Map<String, Map<String, Object>> event = new LinkedHashMap<>();
        event.put("apm", apm);
        // The values are copied at send time, so values added to the params afterwards do not
        // change the map already handed over.
        event.put("params", new LinkedHashMap<>(params.values));
        AnalyticsUploader.upload(event);
        return eventId;
    }

    /**
     * send, track and report discard the id; a caller that begins a trace needs tracker() to get
     * it.
     */
    public void send() {
        tracker();
    }

    public void track() {
        tracker();
    }

    public void report() {
        tracker();
    }

    /** The event's name, its duration in milliseconds (-1: none) and its named values. */
    public static class ApmEventParams {
        private String name = "";
        private long duration = -1;
        private final Map<String, Object> values = new LinkedHashMap<>();

        public ApmEventParams setEventName(String name) {
            this.name = name;
            return this;
        }

        public ApmEventParams withEventName(String name) {
            return setEventName(name);
        }

        public ApmEventParams withName(String name) {
            return setEventName(name);
        }

        public ApmEventParams setName(String name) {
            return setEventName(name);
        }

        public ApmEventParams setCustomName(String name) {
            return setEventName(name);
        }

        public ApmEventParams setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public ApmEventParams setCostTime(long duration) {
            return setDuration(duration);
        }

        /** Adds the values to those already set. */
        public ApmEventParams setParams(Map<String, ?> values) {
            if (values != null) {
                // A later value replaces an earlier one with the same key, and a null map adds
                // nothing.
                this.values.putAll(values);
            }
            return this;
        }

        public ApmEventParams setProperties(Map<String, ?> values) {
            return setParams(values);
        }

        public ApmEventParams withProperties(Map<String, ?> values) {
            return setParams(values);
        }

        public ApmEventParams setData(Map<String, ?> values) {
            return setParams(values);
        }

        public ApmEventParams setExtra(Map<String, ?> values) {
            return setParams(values);
        }

        public ApmEventParams setExtras(Map<String, ?> values) {
            return setParams(values);
        }
    }
}
