/*
 * Marker interface with no methods; GiftDockAnimator implements it.
 */
package gift.dock.anim;

public interface DockAnimation {
}
