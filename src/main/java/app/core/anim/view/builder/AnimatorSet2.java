/*
 * Callers chain setters and item adds, then call build(). build() turns each AnimationItem into an
 * ObjectAnimator through createAnimator(view), fills in only what the item left unset, and plays
 * all of them together in one AnimatorSet. Builder settings are read only at build time, so their
 * order relative to addItem does not matter. build() may run more than once, and each run makes
 * fresh animators from the same items.
 */
package app.core.anim.view.builder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.anim.view.item.AnimationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds animation items into one Animator whose items run together. The duration and
 * interpolator set here go to the items that have none of their own; the start delay, repeat
 * count and start/end callbacks go to the whole. The builder types AnimatorSetBuilder,
 * AnimationBuilder, ViewAnimatorBuilder, SingleAnimatorBuilder and AnimatorBuilder are this one
 * under the names its callers use, and so are several members.
 */
public class AnimatorSet2 {
    private final View view;
    private final List<AnimationItem> items = new ArrayList<>();
    private final List<Function1<? super Animator, Unit>> startListeners = new ArrayList<>();
    private final List<Function1<? super Animator, Unit>> endListeners = new ArrayList<>();
    private TimeInterpolator interpolator;
    /**
     * -1 means unset: items without their own duration then keep the animator's default.
     */
    private long duration = -1;
    private long startDelay;
    /**
     * 0 leaves each item's animator at its own repeat count; any other value goes to every item's
     * animator, not to the set.
     */
    private int repeatCount;

    /** view: what the items made without a view act on; may be null. */
    AnimatorSet2(View view) {
        this.view = view;
    }

    public AnimatorSet2 addItem(AnimationItem item) {
        items.add(item);
        return this;
    }

    public AnimatorSet2 addAnimation(AnimationItem item) {
        return addItem(item);
    }

    public AnimatorSet2 with(AnimationItem[] items) {
        this.items.addAll(Arrays.asList(items));
        return this;
    }

    public AnimatorSet2 addItems(AnimationItem[] items) {
        return with(items);
    }

    public AnimatorSet2 playTogether(AnimationItem[] items) {
        return with(items);
    }

    /**
     * The cast holds for builders made through ViewAnimatorFactory, since AnimatorBuilder descends
     * from AnimatorSetBuilder.
     */
    public AnimatorSetBuilder withItems(AnimationItem[] items) {
        return (AnimatorSetBuilder) with(items);
    }

    public AnimatorSet2 setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimatorSet2 interpolator(TimeInterpolator interpolator) {
        return setInterpolator(interpolator);
    }

    public AnimatorSet2 setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorSet2 setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    /** -1 repeats forever. */
    public AnimatorSet2 setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public AnimatorSet2 onStart(Function1<? super Animator, Unit> listener) {
        startListeners.add(listener);
        return this;
    }

    public AnimatorSet2 setOnStart(Function1<? super Animator, Unit> listener) {
        return onStart(listener);
    }

    public AnimatorSet2 onEnd(Function1<? super Animator, Unit> listener) {
        endListeners.add(listener);
        return this;
    }

    public AnimatorSet2 setOnEnd(Function1<? super Animator, Unit> listener) {
        return onEnd(listener);
    }

    public AnimatorSet2 onEndRun(Function1<? super Animator, Unit> listener) {
        return onEnd(listener);
    }

    public AnimatorSet2 onEndHide(Function1<? super Animator, Unit> listener) {
        return onEnd(listener);
    }

    public AnimatorSet2 addEndListener(Function1<? super Animator, Unit> listener) {
        return onEnd(listener);
    }

    public AnimatorSet2 addEndCallback(Function1<? super Animator, Unit> listener) {
        return onEnd(listener);
    }

    public AnimatorSet2 addListener(Function1<? super Animator, Unit> listener) {
        return onEnd(listener);
    }

    public Animator build() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationItem item : items) {
            ValueAnimator animator = item.createAnimator(view);
            // An item's own duration, already applied in createAnimator, wins: a builder duration
            // of 500 with items at -1 and 200 gives 500 and 200, and a builder left at -1 changes
            // neither.
            if (item.getDuration() < 0 && duration >= 0) {
                animator.setDuration(duration);
            }
            if (item.getInterpolator() == null && interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // Repeats are set on each item's animator because an AnimatorSet has no repeat count;
            // each item then restarts on its own.
            if (repeatCount != 0) {
                animator.setRepeatCount(repeatCount);
            }
            animators.add(animator);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        // The delay holds back all items at once.
        set.setStartDelay(startDelay);
        // The listener is attached only if some callback exists at this moment, but it reads the
        // builder's lists when it fires. Callbacks added after build() therefore still run for a
        // set that already had one, and never run for a set that had none.
        if (!startListeners.isEmpty() || !endListeners.isEmpty()) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    for (Function1<? super Animator, Unit> listener : startListeners) {
                        listener.invoke(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    for (Function1<? super Animator, Unit> listener : endListeners) {
                        listener.invoke(animation);
                    }
                }
            });
        }
        return set;
    }
}
