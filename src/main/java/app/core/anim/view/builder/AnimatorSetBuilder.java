/*
 * First link below AnimatorSet2, and the type that withItems returns.
 */
package app.core.anim.view.builder;

import android.view.View;

/** AnimatorSet2 under the name some callers give it. */
public class AnimatorSetBuilder extends AnimatorSet2 {
    AnimatorSetBuilder(View view) {
        super(view);
    }
}
