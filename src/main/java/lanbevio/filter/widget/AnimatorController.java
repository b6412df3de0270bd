/*
 * Collects Android animators into one shared AnimatorSet and plays them. Callers fill the
 * animators list through addAnimator, addValueAnimator or addSet. addSet configures a nested
 * controller and adds the set its buildSet returns, whose children play together. start() then
 * cancels the shared set, reattaches the onStart/onEnd listener and plays the list one after
 * another. AnimatorHandle wraps a controller so it can be started, cancelled, paused or resumed
 * later; duration and interpolator are copied onto an animator when it is added, so they must be
 * set before the addAnimator calls they should affect.
 */
package lanbevio.filter.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimatorController {
    /**
     * Null means each added animator keeps its own interpolator.
     */
    public TimeInterpolator interpolator;
    public Function0<Unit> onEnd;
    public Function0<Unit> onStart;
    /**
     * -1 marks no shared duration; addAnimator copies it only when it is zero or more.
     */
    public long duration = -1;
    /**
     * One set reused across calls; buildSet and start both configure this same instance.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    public ArrayList<Animator> animators = new ArrayList<>();

    /**
     * Handle returned by createAnimator; every method forwards straight to the wrapped controller.
     */
    public static final class AnimatorHandle {
        public final AnimatorController controller;

        public AnimatorHandle(AnimatorController animatorController) {
            this.controller = animatorController;
        }

        public final void cancel() {
            this.controller.cancel();
        }

        /**
         * Animator.pause and resume exist from API level 19, hence the annotation here and on
         * resume.
         */
        @TargetApi(19)
        public final void pause() {
            this.controller.pause();
        }

        @TargetApi(19)
        public final void resume() {
            this.controller.resume();
        }

        /**
         * Returns the handle itself so creation and start can be chained in one expression.
         */
        public final AnimatorHandle start() {
            this.controller.start();
            return this;
        }
    }

    public final void cancel() {
        this.animatorSet.cancel();
    }

    public final void addValueAnimator(long durationMs) {
        // A bare 0 to 1 float animator with only durationMs applied; neither the shared duration
        // nor the interpolator is copied onto it.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.setDuration(durationMs);
        this.animators.add(ofFloat);
    }

    public final void addAnimator(Function1<? super AnimatorBuilder, Unit> function1) {
        AnimatorBuilder animatorBuilder = new AnimatorBuilder();
        // The lambda configures the builder fully before build() turns it into an Animator.
        function1.invoke(animatorBuilder);
        Animator animator = animatorBuilder.build();
        // Settings are read at this moment, so changing duration or interpolator later does not
        // affect animators already in the list.
        long currentDuration = this.duration;
        if (currentDuration >= 0) {
            animator.setDuration(currentDuration);
        }
        TimeInterpolator timeInterpolator = this.interpolator;
        if (timeInterpolator != null) {
            animator.setInterpolator(timeInterpolator);
        }
        this.animators.add(animator);
    }

    public final AnimatorSet buildSet() {
        if (this.animatorSet.getDuration() >= 0) {
            this.animatorSet.setDuration(this.duration);
        }
        TimeInterpolator timeInterpolator = this.interpolator;
        if (timeInterpolator != null) {
            this.animatorSet.setInterpolator(timeInterpolator);
        }
        // A listener is attached only if a callback exists now; it reads onStart/onEnd through the
        // getters when the event fires, so callbacks reassigned later are the ones that run.
        if (this.onStart != null || this.onEnd != null) {
            this.animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    Function0<Unit> endCallback = AnimatorController.this.getOnEnd();
                    if (endCallback != null) {
                        endCallback.invoke();
                    }
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    Function0<Unit> startCallback = AnimatorController.this.getOnStart();
                    if (startCallback != null) {
                        startCallback.invoke();
                    }
                }
            });
        }
        // Children run in parallel here, whereas start() chains them one after another.
        this.animatorSet.playTogether(this.animators);
        return this.animatorSet;
    }

    public final void addSet(Function1<? super AnimatorController, Unit> function1) {
        AnimatorController animatorController = new AnimatorController();
        function1.invoke(animatorController);
        // The nested set becomes a single child, so its members run together as one step when
        // start() plays this list in sequence.
        AnimatorSet buildSet = animatorController.buildSet();
        this.animators.add(buildSet);
    }

    public final Function0<Unit> getOnEnd() {
        return this.onEnd;
    }

    public final Function0<Unit> getOnStart() {
        return this.onStart;
    }

    @TargetApi(19)
    public final void pause() {
        this.animatorSet.pause();
    }

    @TargetApi(19)
    public final void resume() {
        this.animatorSet.resume();
    }

    public final void start() {
        // Cancelling first stops a run in progress, and removeAllListeners drops listeners added
        // by earlier buildSet or start calls so only the one added below remains.
        this.animatorSet.cancel();
        this.animatorSet.removeAllListeners();
        if (this.onStart != null || this.onEnd != null) {
            this.animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    Function0<Unit> endCallback = AnimatorController.this.getOnEnd();
                    if (endCallback != null) {
                        endCallback.invoke();
                    }
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    Function0<Unit> startCallback = AnimatorController.this.getOnStart();
                    if (startCallback != null) {
                        startCallback.invoke();
                    }
                }
            });
        }
        // Children play in list order, each waiting for the previous one to finish.
        this.animatorSet.playSequentially(this.animators);
        this.animatorSet.start();
    }
}
