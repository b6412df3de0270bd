package app.track.event.model;

/** A builder of one part of a tracking event; see TrackModelBuilder. */
public interface UserBuilder extends TrackModelBuilder {
}
