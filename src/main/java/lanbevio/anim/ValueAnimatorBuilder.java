/*
 * Wraps one ValueAnimator, which AnimatorSetBuilder reads through the package-visible animator
 * field after the configuration block has run. Each method configures that animator directly, so
 * the last interpolator and duration given win. Every values, onStart and onEnd call adds one more
 * listener, and all of those listeners fire.
 */
package lanbevio.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One value animation of an AnimatorSetBuilder: it runs through the given float values and hands
 * each one, with the target view, to the update function.
 */
public final class ValueAnimatorBuilder {
    final ValueAnimator animator = new ValueAnimator();

    public final void values(float[] values, final View target, final Function2<? super View, ? super Float, Unit> update) {
        animator.setFloatValues(values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The values are floats, so the animated value is a Float; the target is whatever
                // values received, null included.
                update.invoke(target, (Float) animation.getAnimatedValue());
            }
        });
    }

    /** The Kotlin default-argument form: bit 2 of the mask leaves the target view out. */
    public static void values$default(ValueAnimatorBuilder builder, float[] values, View target,
            Function2<? super View, ? super Float, Unit> update, int mask, Object marker) {
        // A mask of 2 or 3 passes null as the target; a mask of 0 or 1 passes the given target.
        builder.values(values, (mask & 2) != 0 ? null : target, update);
    }

    public final void interpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /**
     * Without this call the animator keeps the platform's default duration.
     */
    public final void duration(long millis) {
        animator.setDuration(millis);
    }

    public final void onStart(final Function0<Unit> action) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                action.invoke();
            }
        });
    }

    public final void onEnd(final Function0<Unit> action) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                action.invoke();
            }
        });
    }
}
