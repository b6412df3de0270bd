/*
 * createFade and createShow pass their animators through showOnStart, which makes the view visible
 * when the animation starts. createPick returns a plain scale pulse, and createParent returns a
 * view Animation rather than an Animator. All of them use 300 ms unless createFade is given
 * another duration.
 */
package app.core.alpha.effect.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/**
 * The entrance animations of the live room's coupon card: fades, a pop-in, a pick pulse and the
 * backdrop fade.
 */
public final class AnimHelper {
    public static final AnimHelper INSTANCE = new AnimHelper();
    public static final long DEFAULT_DURATION = 300L;

    private AnimHelper() {
    }

    /** Shows the view (hidden until its entrance) and fades it in from transparent. */
    public final Animator createFade(View view, long duration, TimeInterpolator interpolator) {
        // Starts from 0 whatever the current alpha, so an already visible view drops to
        // transparent when the fade begins.
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        fade.setDuration(duration);
        fade.setInterpolator(interpolator != null ? interpolator : new DecelerateInterpolator());
        return showOnStart(fade, view);
    }

    /** Mask bit 2 defaults the duration, bit 4 the interpolator. */
    public static Animator createFade$default(AnimHelper helper, View view, long duration, TimeInterpolator interpolator, int mask, Object marker) {
        // For example, mask 6 gives 300 ms and a decelerating fade whatever was passed. Mask 0
        // keeps both arguments as given.
        if ((mask & 2) != 0) {
            duration = DEFAULT_DURATION;
        }
        if ((mask & 4) != 0) {
            interpolator = null;
        }
        return helper.createFade(view, duration, interpolator);
    }

    /** Shows the view and grows it from 80% while it fades in. */
    public final Animator createShow(View view) {
        AnimatorSet set = new AnimatorSet();
        // The three animations run together. Halfway through, the decelerate curve is at 0.75:
        // scale 0.95 and alpha 0.75.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        set.setDuration(DEFAULT_DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        return showOnStart(set, view);
    }

    /**
     * Visibility changes at start rather than when the animator is built, so the view stays hidden
     * through any start delay. Each call adds a new listener.
     */
    private static Animator showOnStart(Animator animator, final View view) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    /** A short pulse of the view, for a coupon being picked. */
    public final Animator createPick(View view) {
        AnimatorSet set = new AnimatorSet();
        // Keyframes 1, 1.1, 1 end at normal size, so the pulse leaves no lasting scale.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.1f, 1f));
        set.setDuration(DEFAULT_DURATION);
        return set;
    }

    /** Fades the whole card in. */
    public final Animation createParent() {
        // A view Animation only changes how the view is drawn. It is run with startAnimation, does
        // not change the view's alpha property, and does not set visibility.
        Animation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(DEFAULT_DURATION);
        return fade;
    }
}
