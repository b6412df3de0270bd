/*
 * holders() reads the property name from property(), so a subclass can animate another float
 * property of the view by overriding that method alone. Values are offsets from the layout
 * position, so (0, 30) ends 30 px below it.
 */
package app.core.anim.view.item;

import android.animation.PropertyValuesHolder;
import android.view.View;

/** Moves the view up or down: its translationY through the values, in pixels. */
public class TranslationAnimationItem extends AnimationItem {
    public TranslationAnimationItem(View view, float[] values) {
        super(view, values);
    }

    public TranslationAnimationItem(float[] values) {
        super(null, values);
    }

    /** The property moved: translationY here. */
    protected String property() {
        return "translationY";
    }

    @Override
    protected PropertyValuesHolder[] holders(float[] values) {
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(property(), values)};
    }
}
