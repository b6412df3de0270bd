package com.xiaomi.clientreport.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * REPLACEMENT for the push SDK's client report record: own code written from its callers
 * (ReportProcessTask, EventReporter). One event or performance record: what happened, to which
 * package, and when.
 */
public class ReportItem {
    public final String eventId;
    public final String content;
    public final long time;
    public String packageName = "";

    public ReportItem(String eventId, String content) {
        this.eventId = eventId;
        this.content = content;
        this.time = System.currentTimeMillis();
    }

    /** One line of a report file. */
    public String toJson() {
        try {
            return new JSONObject().put("event", eventId).put("content", content).put("time", time)
                    .put("package", packageName).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
