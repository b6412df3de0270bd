package lanbevio.filter.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

/**
 * Builds one float animator: the values it runs through, what each frame updates, its duration,
 * interpolator and start/end callbacks. AnimatorController.addAnimator hands one to its caller to
 * configure and then adds build() to its set.
 */
open class AnimatorSet2 {
    private var values: FloatArray = floatArrayOf(0f, 1f)
    private var target: View? = null
    private var update: ((View?, Float) -> Unit)? = null
    private var duration = -1L
    private var interpolator: TimeInterpolator? = null
    private var onStart: (() -> Unit)? = null
    private var onEnd: (() -> Unit)? = null

    /** The values to run through; update gets the target view and each frame's value. */
    fun values(values: FloatArray, target: View? = null, update: (View?, Float) -> Unit) {
        this.values = values
        this.target = target
        this.update = update
    }

    fun animateFloat(values: FloatArray, target: View? = null, update: (View?, Float) -> Unit) {
        values(values, target, update)
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setInterpolator(interpolator: TimeInterpolator) {
        this.interpolator = interpolator
    }

    fun doOnStart(action: () -> Unit) {
        onStart = action
    }

    fun doOnEnd(action: () -> Unit) {
        onEnd = action
    }

    fun build(): Animator {
        val animator = ValueAnimator.ofFloat(*values)
        if (duration >= 0) {
            animator.duration = duration
        }
        interpolator?.let { animator.interpolator = it }
        val update = update
        val target = target
        if (update != null) {
            animator.addUpdateListener { update(target, it.animatedValue as Float) }
        }
        val onStart = onStart
        val onEnd = onEnd
        if (onStart != null || onEnd != null) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onStart?.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
        }
        return animator
    }
}
