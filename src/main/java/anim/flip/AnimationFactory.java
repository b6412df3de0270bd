/*
 * Builds Android view animations for a red-packet screen. Each method creates a new
 * ViewAnimatorFactory builder and attaches scale, alpha, translation or rotation items to one or
 * more views. It then sets an interpolator, a duration and any end callbacks and returns what
 * build() produces; none of the methods start the animation. The end callbacks are small Function0
 * and Function1 classes in this package that hide or show views or run caller code. The static
 * overloads that take a mask fill in default arguments and then call the instance methods.
 */
package anim.flip;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

import app.core.anim.view.ViewAnimatorFactory;
import app.core.anim.view.builder.AnimatorBuilder;
import app.core.anim.view.builder.AnimatorSetBuilder;
import app.core.anim.view.builder.SingleAnimatorBuilder;
import app.core.anim.view.interpolator.preset.InterpolatorFactory;
import app.core.anim.view.item.AlphaAnimationItem;
import app.core.anim.view.item.AnimationItem;
import app.core.anim.view.item.RotationAnimationItem;
import app.core.anim.view.item.ScaleAnimationItem;
import app.core.anim.view.item.TranslationAnimationItem;
import lib.core.utils.screen.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationFactory {
    /**
     * Singleton with no fields, so every result depends only on the method arguments.
     */
    final public static AnimationFactory INSTANCE;

    static {
        AnimationFactory instance = new AnimationFactory();
        INSTANCE = instance;
    }

    /**
     * Scales and fades the avatar frame from 0 to 1 while the sender view slides from an offset of
     * 50 to 0 and fades in. All four items share the set's 600 ms ease-out.
     */
    public final Animator avatarAndPocketEnter(final View avatarFrameLayout, final View redPocketSender) {
        Intrinsics.checkParameterIsNotNull(avatarFrameLayout, "avatarFrameLayout");
        Intrinsics.checkParameterIsNotNull(redPocketSender, "redPocketSender");

        AnimatorSetBuilder animator = (new ViewAnimatorFactory().builder()).withItems(new AnimationItem[]{new ScaleAnimationItem(avatarFrameLayout, new float[]{0.0F, 1.0F}), new AlphaAnimationItem(avatarFrameLayout, new float[]{0.0F, 1.0F}), new TranslationAnimationItem(redPocketSender, new float[]{50.0F, 0.0F}), new AlphaAnimationItem(redPocketSender, new float[]{0.0F, 1.0F})});
        animator.setInterpolator(InterpolatorFactory.easeOut());
        animator.setDuration(600L);
        return animator.build();
    }

    /**
     * The avatar overshoots in scale (0 to 2 to 1) and dips in alpha. At the end of its alpha item
     * HideAndClearAlpha hides it and zeroes its alpha, so the avatar finishes hidden. The
     * count-down view and its shadow each fade from 0 to 1 with their own ease-in and are hidden
     * when they end.
     */
    public final Animator redPacketOpenAnimation(final View redPacketAvatarView, final View redPacketCountDownView, final View redPacketCountDownViewShadow) {
        Intrinsics.checkParameterIsNotNull(redPacketAvatarView, "redPacketAvatarView");
        Intrinsics.checkParameterIsNotNull(redPacketCountDownView, "redPacketCountDownView");
        Intrinsics.checkParameterIsNotNull(redPacketCountDownViewShadow, "redPacketCountDownViewShadow");

        AnimatorBuilder builder = (new ViewAnimatorFactory()).builder();
        AnimationItem avatarScale = new ScaleAnimationItem(redPacketAvatarView, new float[]{0.0F, 2.0F, 1.0F});
        // Item-level 150 ms, set beside the set-level 600 ms below.
        avatarScale.setDuration(150L);

        AnimationItem avatarAlpha = new AlphaAnimationItem(redPacketAvatarView, new float[]{0.7F, 0.0F, 1.0F});
        avatarAlpha.setDuration(150L);
        avatarAlpha.onEnd(new HideAndClearAlpha(redPacketAvatarView));

        AnimationItem countDownAlpha = new AlphaAnimationItem(redPacketCountDownView, new float[]{0.0F, 1.0F});
        countDownAlpha.onEnd(new HideViewOnEndB(redPacketCountDownView));
        countDownAlpha.setInterpolator(InterpolatorFactory.easeIn());

        AnimationItem shadowAlpha = new AlphaAnimationItem(redPacketCountDownViewShadow, new float[]{0.0F, 1.0F});
        shadowAlpha.onEnd(new HideViewOnEndC(redPacketCountDownViewShadow));
        shadowAlpha.setInterpolator(InterpolatorFactory.easeIn());

        // The order of the items in the array is the order they are handed to withItems.
        AnimatorSetBuilder animator = builder.withItems(new AnimationItem[]{avatarScale, avatarAlpha, countDownAlpha, shadowAlpha});
        animator.setInterpolator(InterpolatorFactory.easeOut());
        animator.setDuration(600L);
        return animator.build();
    }

    /**
     * The amount layout slides from an offset of 50 to 0 and fades in. The progress bar gets the
     * same overshoot scale and alpha dip that redPacketOpenAnimation gives the avatar, but with no
     * end callbacks.
     */
    public final Animator redPocketProgressIn(final View redPocketAmountLayout, final View redPocketProgressBar) {
        Intrinsics.checkParameterIsNotNull(redPocketAmountLayout, "redPocketAmountLayout");
        Intrinsics.checkParameterIsNotNull(redPocketProgressBar, "redPocketProgressBar");

        AnimatorSetBuilder animator = (new ViewAnimatorFactory().builder()).withItems(new AnimationItem[]{new TranslationAnimationItem(redPocketAmountLayout, new float[]{50.0F, 0.0F}), new AlphaAnimationItem(redPocketAmountLayout, new float[]{0.0F, 1.0F}), new ScaleAnimationItem(redPocketProgressBar, new float[]{0.0F, 2.0F, 1.0F}), new AlphaAnimationItem(redPocketProgressBar, new float[]{0.7F, 0.0F, 1.0F})});
        animator.setInterpolator(InterpolatorFactory.easeOut());
        animator.setDuration(600L);
        return animator.build();
    }

    /**
     * The items are built without a view and bound to the target through forView. It uses a fixed
     * 600 ms ease-out and adds no callbacks.
     */
    public final Animator popIn(final View targetView) {
        Intrinsics.checkParameterIsNotNull(targetView, "target");

        //1. 缩放 0.3 -> 1.5 -> 1
        AnimationItem scaleItem = new ScaleAnimationItem(new float[]{0.3f, 1.5f, 1f});
        //2. 透明 0.7 -> 0 -> 1
        AnimationItem alphaItem = new AlphaAnimationItem(new float[]{0.7f, 0f, 1f});

        AnimatorSetBuilder animatorBuilder = ((AnimatorBuilder) new ViewAnimatorFactory().forView(targetView)).withItems(new AnimationItem[]{scaleItem, alphaItem});
        animatorBuilder.setInterpolator(InterpolatorFactory.easeOut());
        animatorBuilder.setDuration(600L);
        return animatorBuilder.build();
    }

    /**
     * The start delay comes before the first frame. The callback may be null, since
     * OptionalCallbackOnEnd skips it, so the masked overload can pass null.
     */
    public final Animator bounceIn(final View targetView, long perRoundDuration, final Function1<? super Animator, Unit> callback, long delay) {
        Intrinsics.checkParameterIsNotNull(targetView, "target");
        //1. 缩放 0 -> 2 -> 1
        AnimationItem scaleItem =  new ScaleAnimationItem(new float[]{0f, 2f, 1f});
        //2. 透明 0.7 -> 0 -> 1
        AnimationItem alphaItem = new AlphaAnimationItem(new float[]{0.7f, 0f, 1f});
        AnimatorSetBuilder animatorBuilder = ((AnimatorBuilder) new ViewAnimatorFactory().forView(targetView)).withItems(new AnimationItem[]{scaleItem, alphaItem});
        animatorBuilder.setInterpolator(InterpolatorFactory.easeOut());
        animatorBuilder.setDuration(perRoundDuration);
        animatorBuilder.setStartDelay(delay);
        animatorBuilder.addEndListener(new OptionalCallbackOnEnd(callback));
        return animatorBuilder.build();
    }

    /**
     * Same shape as popIn but with a larger overshoot, plus an end listener. The duration is fixed
     * at 600 ms, and a null callback makes the end listener do nothing.
     */
    public final Animator bounceInWithCallback(final View targetView, Function1<? super Animator, Unit> callback) {

        Intrinsics.checkParameterIsNotNull(targetView, "target");
        //1. 缩放 0.3 -> 3 -> 1
        AnimationItem scaleItem = new ScaleAnimationItem(new float[]{0.3f, 3f, 1f});
        //2. 透明 0.7 -> 0 -> 1
        AnimationItem alphaItem = new AlphaAnimationItem(new float[]{0.7f, 0f, 1f});
        AnimatorSetBuilder animatorBuilder = ((AnimatorBuilder) new ViewAnimatorFactory().forView(targetView)).withItems(new AnimationItem[]{scaleItem, alphaItem});
        animatorBuilder.setInterpolator(InterpolatorFactory.easeOut());
        animatorBuilder.setDuration(600L);
        animatorBuilder.addEndListener(new OptionalListenerOnEnd(callback));
        return animatorBuilder.build();
    }

    /**
     * Returns an android.view.animation.Animation rather than an Animator, so it goes through the
     * view-animation system. A repeat count of 0 plays it exactly once.
     */
    public final Animation createAnimation() {
        Animation rotation = new Rotate3dAnimation();
        rotation.setRepeatCount(0);
        rotation.setDuration(600L);
        rotation.setInterpolator(InterpolatorFactory.easeOut());
        return rotation;
    }

    /**
     * Only the target alpha of 0 is given. At the end ShowViewThenRun makes the view visible again
     * at alpha 1 before endFun runs, so the view does not stay faded out.
     */
    public final Animator fadeOutAndRun(final View view, long duration, Function0<Unit> endFun) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(endFun, "endFun");

        SingleAnimatorBuilder animatorBuilder = (new ViewAnimatorFactory()).forView(view);
        animatorBuilder.addItem(new AlphaAnimationItem(new float[]{0.0F}));
        animatorBuilder.setInterpolator(InterpolatorFactory.easeIn());
        animatorBuilder.onEndRun(new ShowViewThenRun(view, endFun));
        animatorBuilder.setDuration(duration);
        return animatorBuilder.build();
    }

    /**
     * A repeat count of -1 repeats without limit, and the linear interpolator keeps the speed
     * constant across turns. Each 0 to 360 turn takes 600 ms, and when the animator ends the
     * view's rotationY is reset to 0.
     */
    public final Animator rotateForever(final View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        SingleAnimatorBuilder animatorz = (new ViewAnimatorFactory()).forView(view);
        animatorz.addItem(new RotationAnimationItem(new float[]{0F, 360F}));
        animatorz.setInterpolator(InterpolatorFactory.linear());
        animatorz.setRepeatCount(-1);
        animatorz.onEnd(new ResetRotationOnEnd(view));
        animatorz.setDuration(600L);
        return animatorz.build();
    }

    /**
     * Fades from 0 to 1, then registers both HideViewOnEnd through onEndHide and RunOnEnd through
     * onEndRun. The view is therefore hidden after it has faded in, and endFun is invoked.
     */
    public final Animator fadeInAndRun(final View view, long duration, Function0<Unit> endFun) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(endFun, "endFun");
        SingleAnimatorBuilder animator = (new ViewAnimatorFactory()).forView(view);
        animator.addItem(new AlphaAnimationItem(new float[]{0F, 1F}));
        animator.setInterpolator(InterpolatorFactory.easeIn());
        animator.onEndHide(new HideViewOnEnd(view));
        animator.onEndRun(new RunOnEnd(endFun));
        animator.setDuration(duration);
        return animator.build();
    }

    public final Animator enterAnimation(final View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // dpToPx turns 80 dp into pixels, so the start offset of minus 80 dp scales with screen
        // density before it slides to 0.
        AnimatorSetBuilder animatorBuilder = ((AnimatorBuilder) new ViewAnimatorFactory().forView(view)).withItems(new AnimationItem[]{new TranslationAnimationItem(new float[]{-ScreenUtils.dpToPx(80.0F), 0.0F}), new AlphaAnimationItem(new float[]{0.0F, 1.0F})});
        animatorBuilder.setInterpolator(InterpolatorFactory.easeOut());
        animatorBuilder.setDuration(600L);
        return animatorBuilder.build();
    }

    /**
     * Bit 2 selects 600 ms and bit 4 a no-op endFun, while other bits and obj are ignored. For
     * example, mask 6 gives fadeInAndRun(view, 600, EmptyStartAction.INSTANCE).
     */
    public static Animator fadeInAndRun(AnimationFactory factory, View view, long duration, Function0<Unit> endFun, int mask, Object obj) {
        if ((mask & 2) != 0) {
            duration = 600L;
        }

        if ((mask & 4) != 0) {
            endFun = EmptyStartAction.INSTANCE;
        }

        return factory.fadeInAndRun(view, duration, endFun);
    }

    /**
     * Bit 2 sets 600 ms, bit 4 a null callback (skipped at the end) and bit 8 no start delay. For
     * example, mask 14 gives bounceIn(view, 600, null, 0).
     */
    public static Animator bounceIn(AnimationFactory factory, View targetView, long perRoundDuration, Function1 callback, long delay, int mask, Object obj) {
        if ((mask & 2) != 0) {
            perRoundDuration = 600L;
        }

        if ((mask & 4) != 0) {
            callback = null;
        }

        if ((mask & 8) != 0) {
            delay = 0L;
        }

        return factory.bounceIn(targetView, perRoundDuration, callback, delay);
    }

    /**
     * The default duration here is 100 ms, unlike the 600 ms of the fade-in overload. For example,
     * mask 2 keeps the caller's endFun and uses 100 ms, and mask 6 also swaps in the no-op
     * EmptyEndAction.
     */
    public static Animator fadeOutAndRun(AnimationFactory factory, View view, long duration, Function0<Unit> endFun, int mask, Object obj) {
        if ((mask & 2) != 0) {
            duration = 100L;
        }

        if ((mask & 4) != 0) {
            endFun = EmptyEndAction.INSTANCE;
        }

        return factory.fadeOutAndRun(view, duration, endFun);
    }
}
