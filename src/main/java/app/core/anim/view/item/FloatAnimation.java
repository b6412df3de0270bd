/*
 * Always acts on the builder's view; values (0, -20, 0) lift it 20 px and set it back.
 */
package app.core.anim.view.item;

/** Moves the view up or down through the given translationY values (one: from where it is now). */
public class FloatAnimation extends TranslationAnimationItem {
    public FloatAnimation(float... values) {
        super(values);
    }
}
