/*
 * Empty interface with no methods or constants for implementers to provide.
 */
package alpha.playback.presenter;

public interface Marker {
}
