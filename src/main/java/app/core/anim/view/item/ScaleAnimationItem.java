/*
 * Both holders share one values array, so width and height always scale alike; values (1, 1.2, 1)
 * grow the view by a fifth about its pivot and back.
 */
package app.core.anim.view.item;

import android.animation.PropertyValuesHolder;
import android.view.View;

/** Scales the view evenly: its scaleX and scaleY through the values. */
public class ScaleAnimationItem extends AnimationItem {
    public ScaleAnimationItem(View view, float[] values) {
        super(view, values);
    }

    public ScaleAnimationItem(float[] values) {
        super(null, values);
    }

    @Override
    protected PropertyValuesHolder[] holders(float[] values) {
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", values), PropertyValuesHolder.ofFloat("scaleY", values)};
    }
}
