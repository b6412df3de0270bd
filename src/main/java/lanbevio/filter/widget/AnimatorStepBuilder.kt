/*
 * Keeps each setting in a field and applies them only in build, which can be called more than once
 * and makes a new animator each time from the fields' current values. The values default to 0 to
 * 1, the duration to -1 (keep the animator's default), both delays to 0, and the callbacks to
 * none. doOnStart and doOnEnd keep only the last action given.
 */
package lanbevio.filter.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

/**
 * Builds one step of an animation: the float values it runs through, what each frame updates, its
 * duration, interpolator, start delay, a pause after it (addValueAnimator) and start/end callbacks.
 * AnimatorController.addAnimator hands one to its caller to configure and then adds build() to its
 * set. Several members stand under the other names that callers use.
 */
open class AnimatorStepBuilder {
    private var values: FloatArray = floatArrayOf(0f, 1f)
    private var target: View? = null
    private var update: ((View?, Float) -> Unit)? = null
    private var duration = -1L
    private var interpolator: TimeInterpolator? = null
    private var startDelay = 0L
    private var pauseAfter = 0L
    private var onStart: (() -> Unit)? = null
    private var onEnd: (() -> Unit)? = null

    /** The values to run through; update gets the target view and each frame's value. */
    fun values(values: FloatArray, target: View?, update: (View?, Float) -> Unit) {
        this.values = values
        this.target = target
        this.update = update
    }

    fun values(values: FloatArray, update: (View?, Float) -> Unit) = values(values, null, update)

    fun animateFloat(values: FloatArray, target: View? = null, update: (View?, Float) -> Unit) {
        values(values, target, update)
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setInterpolator(interpolator: TimeInterpolator) {
        this.interpolator = interpolator
    }

    fun interpolator(interpolator: TimeInterpolator) = setInterpolator(interpolator)

    /** Waits this long before the values start. */
    fun delay(delay: Long) {
        startDelay = delay
    }

    /** Adds this much time after the values end, before the step counts as ended. */
    fun addValueAnimator(duration: Long) {
        // The pause adds up: two calls of 100 give a 200 ms pause.
        pauseAfter += duration
    }

    fun doOnStart(action: () -> Unit) {
        onStart = action
    }

    fun setOnStart(action: () -> Unit) = doOnStart(action)

    fun doOnEnd(action: () -> Unit) {
        onEnd = action
    }

    fun setOnEnd(action: () -> Unit) = doOnEnd(action)

    fun onEnd(action: () -> Unit) = doOnEnd(action)

    fun build(): Animator {
        val animator = ValueAnimator.ofFloat(*values)
        // A duration of 0 is applied as a real zero; only the -1 default is skipped.
        if (duration >= 0) {
            animator.duration = duration
        }
        interpolator?.let { animator.interpolator = it }
        // The delay sits on the value animator itself, which, when there is a pause, is inside the
        // sequence and not on the set.
        animator.startDelay = startDelay
        // Copied into locals so the null check can smart-cast, and so the listener keeps the
        // function as it was at build time.
        val update = update
        val target = target
        if (update != null) {
            animator.addUpdateListener { update(target, it.animatedValue as Float) }
        }
        // With a pause, the values run first and a filler animator of pauseAfter ms follows, with
        // no update listener. The listeners below go on the whole sequence, so onEnd comes after
        // the pause. A step with setDuration(300) and addValueAnimator(200) reports its end after
        // 500 ms plus any delay.
        val step: Animator = if (pauseAfter > 0) {
            AnimatorSet().apply { playSequentially(animator, ValueAnimator.ofFloat(0f, 1f).setDuration(pauseAfter)) }
        } else {
            animator
        }
        val onStart = onStart
        val onEnd = onEnd
        if (onStart != null || onEnd != null) {
            step.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onStart?.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
        }
        return step
    }

    companion object {
        /** The call that leaves the target to its default (none) when bit 2 of [mask] is set. */
        @JvmStatic
        fun `values$default`(builder: AnimatorStepBuilder, values: FloatArray, target: View?, update: (View?, Float) -> Unit, mask: Int, marker: Any?) =
            builder.values(values, if (mask and 2 != 0) null else target, update)
    }
}
