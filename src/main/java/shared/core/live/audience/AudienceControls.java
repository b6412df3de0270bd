/*
 * A single on-off method, which AudienceView routes to its praise switch.
 */
package shared.core.live.audience;

/**
 * The room's interactive controls as one switch: off while the viewer may not act in the room.
 */
public interface AudienceControls {
    void setEnabled(boolean enabled);
}
