/*
 * A namespace for two builder types; it has no instances.
 */
package app.track.event.model;

/** A part of a tracking event, filled through its builder; see TrackModelBuilder. */
public final class Event {

    private Event() {
    }

    public interface Builder extends TrackModelBuilder {
    }

    /**
     * The qualified name is needed because this nested type shadows the top-level AdTargetBuilder.
     */
    public interface AdTargetBuilder extends app.track.event.model.AdTargetBuilder {
    }
}
