/*
 * Runs the configuration block on a fresh AnimatorSetBuilder at once, then returns the built
 * Player for the caller to start.
 */
package lanbevio.anim;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds an animator set from its configuration block, without starting it. */
public final class AnimatorDsl {
    private AnimatorDsl() {
    }

    public static AnimatorSetBuilder.Player animatorSet(Function1<? super AnimatorSetBuilder, Unit> block) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        block.invoke(builder);
        return builder.build();
    }
}
