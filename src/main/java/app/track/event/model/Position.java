/*
 * Uninstantiable; groups two builder types for the position part.
 */
package app.track.event.model;

/** A part of a tracking event, filled through its builder; see TrackModelBuilder. */
public final class Position {

    private Position() {
    }

    public interface Builder extends TrackModelBuilder {
    }

    /**
     * Written fully qualified since inside Position the bare PositionBuilder would name this
     * nested interface.
     */
    public interface PositionBuilder extends app.track.event.model.PositionBuilder {
    }
}
