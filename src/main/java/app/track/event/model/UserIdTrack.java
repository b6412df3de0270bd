/*
 * Holder for its Builder type and is never instantiated.
 */
package app.track.event.model;

/** A part of a tracking event, filled through its builder; see TrackModelBuilder. */
public final class UserIdTrack {

    private UserIdTrack() {
    }

    public interface Builder extends TrackModelBuilder {
    }
}
