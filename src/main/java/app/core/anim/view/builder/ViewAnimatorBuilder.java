/*
 * Link between AnimationBuilder and SingleAnimatorBuilder; it adds nothing of its own.
 */
package app.core.anim.view.builder;

import android.view.View;

/** AnimatorSet2 under the name some callers give it. */
public class ViewAnimatorBuilder extends AnimationBuilder {
    ViewAnimatorBuilder(View view) {
        super(view);
    }
}
