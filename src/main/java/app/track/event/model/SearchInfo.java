/*
 * Cannot be instantiated; nests two builder types for search info.
 */
package app.track.event.model;

/** A part of a tracking event, filled through its builder; see TrackModelBuilder. */
public final class SearchInfo {

    private SearchInfo() {
    }

    public interface Builder extends TrackModelBuilder {
    }

    /**
     * Qualified name needed: within SearchInfo the simple name would refer to this nested
     * interface.
     */
    public interface CommonEventBuilder extends app.track.event.model.CommonEventBuilder {
    }
}
