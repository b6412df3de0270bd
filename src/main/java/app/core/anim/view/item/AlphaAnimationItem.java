/*
 * Supplies the one holder that AnimationItem's createAnimator animates; ObjectAnimator calls the
 * view's setAlpha with each value, where 0 is transparent and 1 opaque.
 */
package app.core.anim.view.item;

import android.animation.PropertyValuesHolder;
import android.view.View;

/** Fades the view: its alpha through the values. */
public class AlphaAnimationItem extends AnimationItem {
    public AlphaAnimationItem(View view, float[] values) {
        super(view, values);
    }

    /**
     * The item then acts on the builder's view.
     */
    public AlphaAnimationItem(float[] values) {
        super(null, values);
    }

    @Override
    protected PropertyValuesHolder[] holders(float[] values) {
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("alpha", values)};
    }
}
