/*
 * Collects an APM event type and a page name, then reportEvent turns them into a fresh TrackEvent
 * and sends it. The defaults are the custom trace type and an empty page name, so reportEvent
 * works even if no setter was called.
 */
package com.lorvodex.tracker.event;

import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;

/** Builds one custom APM event (its type and the page it names) and reports it as a TrackEvent. */
public final class CustomEventCenter {
    private ApmEventType eventName = ApmEventType.CUSTOM_EVENT_TRACE;
    private ExtraBuilder extraBuilder = new ExtraBuilder();

    public void setEventName(ApmEventType eventName) {
        this.eventName = eventName;
    }

    public void setExtraBuilder(ExtraBuilder extraBuilder) {
        this.extraBuilder = extraBuilder;
    }

    /**
     * Each call builds and sends a new event from the current fields, so it can be called again
     * after changing them; a null ExtraBuilder fails here.
     */
    public void reportEvent() {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventType(eventName);
        TrackEvent.ApmEventParams params = new TrackEvent.ApmEventParams();
        // The page name travels as the event-name parameter.
        params.setEventName(extraBuilder.pageName);
        trackEvent.setApmParams(params);
        trackEvent.send();
    }

    public static final class ExtraBuilder {
        private String pageName = "";

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }
    }
}
