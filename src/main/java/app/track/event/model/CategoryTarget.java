/*
 * Cannot be instantiated; it only holds the nested Builder type for this part.
 */
package app.track.event.model;

/** A part of a tracking event, filled through its builder; see TrackModelBuilder. */
public final class CategoryTarget {

    private CategoryTarget() {
    }

    public interface Builder extends TrackModelBuilder {
    }
}
