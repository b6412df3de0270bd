/*
 * Behaves as the core translation item except for the animated property, which property() fixes as
 * translationX; both constructors pass their arguments straight to it.
 */
package app.share.anim.view.item;

import android.view.View;

/** The dock's translation item: it moves the view sideways (translationX), in pixels. */
public class TranslationAnimationItem extends app.core.anim.view.item.TranslationAnimationItem {
    public TranslationAnimationItem(View view, float[] values) {
        super(view, values);
    }

    public TranslationAnimationItem(float[] values) {
        super(values);
    }

    @Override
    protected String property() {
        return "translationX";
    }
}
