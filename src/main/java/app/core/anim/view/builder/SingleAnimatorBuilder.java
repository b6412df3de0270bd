/*
 * Link between ViewAnimatorBuilder and AnimatorBuilder; it adds nothing of its own.
 */
package app.core.anim.view.builder;

import android.view.View;

/** AnimatorSet2 under the name some callers give it. */
public class SingleAnimatorBuilder extends ViewAnimatorBuilder {
    SingleAnimatorBuilder(View view) {
        super(view);
    }
}
