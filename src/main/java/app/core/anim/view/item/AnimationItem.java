/*
 * A subclass names its properties in holders(). The builder calls createAnimator with its own
 * view, and the item picks the target and applies its own settings before the builder fills in the
 * rest. Setters only store values, so they must run before build() to take effect.
 */
package app.core.anim.view.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One property of one view animated through the given values (a single value: from where the
 * property is now). A view given here wins over the builder's. Its own duration (-1: the
 * builder's), interpolator (null: the builder's) and end callbacks go to its animator.
 */
public abstract class AnimationItem {
    private final View view;
    /**
     * Kept as given, not copied, so changes to the array before the animator is made show up in
     * it.
     */
    private final float[] values;
    /**
     * -1 marks unset; the builder reads it through getDuration to decide whether to apply its own
     * duration.
     */
    private long duration = -1;
    private TimeInterpolator interpolator;
    private final List<Function1<? super Animator, Unit>> endListeners = new ArrayList<>();

    protected AnimationItem(View view, float[] values) {
        this.view = view;
        this.values = values;
    }

    /** The properties animated, each through these values. */
    protected abstract PropertyValuesHolder[] holders(float[] values);

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void onEnd(Function1<? super Animator, Unit> listener) {
        endListeners.add(listener);
    }

    public void addListener(Function1<? super Animator, Unit> listener) {
        onEnd(listener);
    }

    public void addEndListener(Function1<? super Animator, Unit> listener) {
        onEnd(listener);
    }

    /** The animator of this item, on its own view or else on the builder's. */
    public ValueAnimator createAnimator(View builderView) {
        // Each call makes a new animator with new holders, so one item can feed several builds;
        // all of those animators share the same end listener list.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view != null ? view : builderView, holders(values));
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (!endListeners.isEmpty()) {
            // These callbacks fire when this item's animator ends, which can be before the whole
            // set ends when durations differ. The adapter reads the list when it fires, so
            // callbacks added later still run if one existed at this call.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    for (Function1<? super Animator, Unit> listener : endListeners) {
                        listener.invoke(animation);
                    }
                }
            });
        }
        return animator;
    }
}
