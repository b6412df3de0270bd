package app.core.anim.view.item;

/** Moves the view down to the given translationY from where it is now. */
public class FloatAnimation extends TranslationAnimationItem {
    public FloatAnimation(float to) {
        super(new float[]{to});
    }
}
