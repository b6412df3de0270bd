/*
 * The private constructor forbids instances; NoteTarget only holds NoteTarget.Builder.
 */
package app.track.event.model;

/** A part of a tracking event, filled through its builder; see TrackModelBuilder. */
public final class NoteTarget {

    private NoteTarget() {
    }

    public interface Builder extends TrackModelBuilder {
    }
}
