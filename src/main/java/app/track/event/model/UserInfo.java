/*
 * Holder, never instantiated, for two builders; UserBuilder re-exposes the top-level UserBuilder
 * under this class.
 */
package app.track.event.model;

/** A part of a tracking event, filled through its builder; see TrackModelBuilder. */
public final class UserInfo {

    private UserInfo() {
    }

    public interface Builder extends TrackModelBuilder {
    }

    public interface UserBuilder extends app.track.event.model.UserBuilder {
    }
}
