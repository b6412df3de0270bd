/*
 * Link in the builder chain between AnimatorSetBuilder and ViewAnimatorBuilder; it adds nothing.
 */
package app.core.anim.view.builder;

import android.view.View;

/** AnimatorSet2 under the name some callers give it. */
public class AnimationBuilder extends AnimatorSetBuilder {
    AnimationBuilder(View view) {
        super(view);
    }
}
