/*
 * Selects the grey heart drawn when a note is not liked: light or dark.
 */
package widgets.like;

/** The theme a like heart is drawn for. */
public enum LikeAnimationMode {
    LIGHT,
    DARK
}
