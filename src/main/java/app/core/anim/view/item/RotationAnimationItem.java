/*
 * The view turns about the vertical line through its pivot; values (0, 180) turn it half way, so
 * it appears mirrored left to right.
 */
package app.core.anim.view.item;

import android.animation.PropertyValuesHolder;
import android.view.View;

/** Turns the view about its vertical axis: its rotationY through the values, in degrees. */
public class RotationAnimationItem extends AnimationItem {
    public RotationAnimationItem(View view, float[] values) {
        super(view, values);
    }

    public RotationAnimationItem(float[] values) {
        super(null, values);
    }

    @Override
    protected PropertyValuesHolder[] holders(float[] values) {
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("rotationY", values)};
    }
}
