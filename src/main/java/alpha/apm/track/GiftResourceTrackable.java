/*
 * Marker interface with no members, implemented by GiftResourceTracker.
 */
package alpha.apm.track;

public interface GiftResourceTrackable {
}
