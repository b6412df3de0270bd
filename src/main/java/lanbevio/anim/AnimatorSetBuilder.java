/*
 * Collects the animators that the valueAnimator blocks configure, in call order, and turns them
 * into one AnimatorSet wrapped in a Player. build is package-private, so only code in this
 * package, such as AnimatorDsl, builds the set.
 */
package lanbevio.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A set of value animations that run together after the set's start delay. */
public final class AnimatorSetBuilder {
    private final List<Animator> animators = new ArrayList<>();
    private long startDelay;

    /**
     * The block runs at once, so the animator is fully configured when it joins the list.
     */
    public final void valueAnimator(Function1<? super ValueAnimatorBuilder, Unit> block) {
        ValueAnimatorBuilder builder = new ValueAnimatorBuilder();
        block.invoke(builder);
        animators.add(builder.animator);
    }

    public final void startDelay(long millis) {
        startDelay = millis;
    }

    final Player build() {
        AnimatorSet set = new AnimatorSet();
        // All animators start together; the set's start delay comes before all of them and is 0
        // unless startDelay was called.
        set.playTogether(animators);
        set.setStartDelay(startDelay);
        return new Player(set);
    }

    /** The built set, started by the caller. */
    public static final class Player {
        private final AnimatorSet set;

        Player(AnimatorSet set) {
            this.set = set;
        }

        public final void start() {
            set.start();
        }

        public final void cancel() {
            set.cancel();
        }
    }
}
