/*
 * TrackEvent sends the constant's name() as the "type" of the event.
 */
package app.core.apm.track;

/** Kinds of APM events: one custom event, or the begin and end of a timed trace. */
public enum ApmEventType {
    CUSTOM_EVENT_TRACE,
    CUSTOM_EVENT_TRACE_BEGIN,
    CUSTOM_EVENT_TRACE_END
}
