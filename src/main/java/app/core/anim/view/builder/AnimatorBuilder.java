/*
 * Last link of the chain and the only builder made outside this package, through its public
 * constructor.
 */
package app.core.anim.view.builder;

import android.view.View;

/** AnimatorSet2 under the name some callers give it. */
public final class AnimatorBuilder extends SingleAnimatorBuilder {
    public AnimatorBuilder(View view) {
        super(view);
    }
}
