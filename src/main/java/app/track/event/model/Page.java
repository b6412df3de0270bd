/*
 * Holds two nested builder types and cannot be instantiated.
 */
package app.track.event.model;

/** A part of a tracking event, filled through its builder; see TrackModelBuilder. */
public final class Page {

    private Page() {
    }

    public interface Builder extends TrackModelBuilder {
    }

    /**
     * Fully qualified because inside Page the simple name PageEventBuilder means this nested type
     * itself.
     */
    public interface PageEventBuilder extends app.track.event.model.PageEventBuilder {
    }
}
