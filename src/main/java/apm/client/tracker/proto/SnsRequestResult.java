/*
 * Holds three values fixed at build time and turns them into a map for reporting.
 */
package apm.client.tracker.proto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The payload of an API request result event: the event id, the page that asked and the result
 * code, built with its Builder.
 */
public final class SnsRequestResult {
    private final int eventId;
    private final String pageType;
    private final int result;

    private SnsRequestResult(Builder builder) {
        this.eventId = builder.eventId;
        this.pageType = builder.pageType;
        this.result = builder.result;
    }

    public Map<String, Object> toMap() {
        // Insertion order keeps the keys as event_id, page_type, result.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("event_id", eventId);
        map.put("page_type", pageType);
        map.put("result", result);
        return map;
    }

    public static final class Builder {
        private int eventId;
        /**
         * Values that are never set stay 0, 0 and the empty page type; setPageType(null) puts null
         * into the map.
         */
        private String pageType = "";
        private int result;

        public Builder setEventId(int value) {
            eventId = value;
            return this;
        }

        public Builder setPageType(String value) {
            pageType = value;
            return this;
        }

        public Builder setResult(int value) {
            result = value;
            return this;
        }

        public SnsRequestResult build() {
            // The values are copied into the result, so the builder can go on being changed or
            // reused.
            return new SnsRequestResult(this);
        }
    }
}
