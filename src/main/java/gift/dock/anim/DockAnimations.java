/*
 * Builds property animators for gift dock views through the shared view animator factory: a
 * springy translation, an instant alpha set, a scale-and-alpha bounce, and a plain alpha fade.
 * Each method creates a fresh builder, adds its items, sets interpolator, duration and callbacks,
 * and returns the built Animator unstarted; only animateTo starts its own. Optional Kotlin
 * callbacks are wrapped in forwarding lambdas that skip a null callback.
 */
package gift.dock.anim;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import app.core.anim.view.ViewAnimatorFactory;
import app.core.anim.view.builder.AnimationBuilder;
import app.core.anim.view.builder.AnimatorBuilder;
import app.core.anim.view.builder.AnimatorSet2;
import app.core.anim.view.interpolator.preset.InterpolatorFactory;
import app.core.anim.view.item.AlphaAnimationItem;
import app.core.anim.view.item.AnimationItem;
import app.core.anim.view.item.ScaleAnimationItem;
import app.share.anim.view.item.TranslationAnimationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DockAnimations {
    /**
     * Singleton holder; the object keeps no state, since every method builds a new builder per
     * call.
     */
    public static final DockAnimations INSTANCE = new DockAnimations();

    // Forwards the animator to the optional callback.
    public static final class ForwardAnimatorOne extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final Function1 callback;

        public ForwardAnimatorOne(Function1 function1) {
            super(1);
            this.callback = function1;
        }

        public final void forwardOne(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Function1 function1 = this.callback;
            // A null callback is allowed and simply does nothing; invoke still returns Unit.
            if (function1 != null) {
                function1.invoke(it);
            }
        }

        @Override
        public Unit invoke(Animator animator) {
            forwardOne(animator);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same forwarding as ForwardAnimatorOne; createBounceAnimator uses it for the start callback.
     */
    public static final class ForwardAnimatorTwo extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final Function1 callback;

        public ForwardAnimatorTwo(Function1 function1) {
            super(1);
            this.callback = function1;
        }

        public final void forwardTwo(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(it);
            }
        }

        @Override
        public Unit invoke(Animator animator) {
            forwardTwo(animator);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same forwarding again; createBounceAnimator uses it for the end callback.
     */
    public static final class ForwardAnimatorThree extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final Function1 callback;

        public ForwardAnimatorThree(Function1 function1) {
            super(1);
            this.callback = function1;
        }

        public final void forwardThree(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(it);
            }
        }

        @Override
        public Unit invoke(Animator animator) {
            forwardThree(animator);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same forwarding; createSpringAnimator uses it for the start callback.
     */
    public static final class ForwardAnimatorFour extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final Function1 callback;

        public ForwardAnimatorFour(Function1 function1) {
            super(1);
            this.callback = function1;
        }

        public final void forwardFour(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(it);
            }
        }

        @Override
        public Unit invoke(Animator animator) {
            forwardFour(animator);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same forwarding; createSpringAnimator uses it for the end callback.
     */
    public static final class ForwardAnimatorFive extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final Function1 callback;

        public ForwardAnimatorFive(Function1 function1) {
            super(1);
            this.callback = function1;
        }

        public final void forwardFive(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(it);
            }
        }

        @Override
        public Unit invoke(Animator animator) {
            forwardFive(animator);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns an unstarted translation animator from tranFrom to tranTo, paced by the spring
     * interpolator over duration milliseconds. onStart and onEnd may be null.
     */
    public final Animator createSpringAnimator(View target, float tranFrom, float tranTo, int duration, Function1<? super Animator, Unit> onStart, Function1<? super Animator, Unit> onEnd) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        AnimationBuilder builder = new ViewAnimatorFactory().createBuilder(target);
        // Two values make a plain from-to pair, for example -300 to 16.
        TranslationAnimationItem translationAnimationItem = new TranslationAnimationItem(new float[]{tranFrom, tranTo});
        builder.addItem(translationAnimationItem);
        builder.setInterpolator(InterpolatorFactory.INSTANCE.springInterpolator());
        builder.setDuration((long) duration);
        builder.setOnStart(new ForwardAnimatorFour(onStart));
        builder.setOnEnd(new ForwardAnimatorFive(onEnd));
        return builder.build();
    }

    /**
     * Sets the target's alpha through a zero-length animator, so the end value applies at once and
     * start has no visible effect.
     */
    public final void animateTo(View target, float start, float end) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        AnimationBuilder builder = new ViewAnimatorFactory().createBuilder(target);
        builder.addItem(new AlphaAnimationItem(new float[]{start, end}));
        builder.setDuration(0L);
        Animator animator = builder.build();
        // build may yield null here, in which case nothing is started.
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Returns an unstarted animator that scales and fades a text view together under the bounce
     * interpolator.
     */
    public final Animator createBounceAnimator(TextView target, long duration, Function1<? super Animator, Unit> onStart, Function1<? super Animator, Unit> onEnd) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Three keyframes each: scale goes 0.3 to 1.8 to 1.0 while alpha goes 0.7 to 0.0 to 1.0.
        // At the midpoint the text is largest and fully transparent.
        ScaleAnimationItem scaleItem = new ScaleAnimationItem(new float[]{0.3f, 1.8f, 1.0f});
        AlphaAnimationItem alphaItem = new AlphaAnimationItem(new float[]{0.7f, 0.0f, 1.0f});
        // The cast requires the factory to return an AnimatorBuilder for this view; otherwise a
        // ClassCastException is thrown here.
        AnimatorBuilder animationBuilder = (AnimatorBuilder) new ViewAnimatorFactory().createBuilder(target);
        // addItems returns the set that interpolator, duration and callbacks are applied to, and
        // that set is what gets built.
        AnimatorSet2 builder = animationBuilder.addItems(new AnimationItem[]{scaleItem, alphaItem});
        builder.setInterpolator(InterpolatorFactory.INSTANCE.bounceInterpolator());
        builder.setDuration(duration);
        builder.setOnStart(new ForwardAnimatorTwo(onStart));
        builder.setOnEnd(new ForwardAnimatorThree(onEnd));
        return builder.build();
    }

    /**
     * Returns an unstarted alpha animator from start to end with the default interpolator, with an
     * end callback only.
     */
    public final Animator createFlyAnimator(View target, float start, float end, int duration, Function1<? super Animator, Unit> onEnd) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        AnimationBuilder builder = new ViewAnimatorFactory().createBuilder(target);
        AnimationItem alphaItem = new AlphaAnimationItem(new float[]{start, end});
        builder.addItem(alphaItem);
        builder.setDuration((long) duration);
        builder.setOnEnd(new ForwardAnimatorOne(onEnd));
        return builder.build();
    }
}
