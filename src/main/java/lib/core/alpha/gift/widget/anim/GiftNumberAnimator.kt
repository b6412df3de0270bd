/*
 * Builds one AnimatorSet that scales a view from 1.6 down to 1 on both axes together. It ties the
 * caller's callbacks to the set's start and to its normal end.
 */
package lib.core.alpha.gift.widget.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** The combo number's flip: onStart sets the next number, which pops in (scale 1.6 to 1); onEnd follows. */
object GiftNumberAnimator {
    @JvmStatic
    fun createFlipAnimator(view: View, duration: Long, onStart: () -> Unit, onEnd: () -> Unit): Animator =
            AnimatorSet().apply {
                playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.6f, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.6f, 1f))
                this.duration = duration
                addListener(object : AnimatorListenerAdapter() {
                    // A cancelled set still gets onAnimationEnd after onAnimationCancel, so this
                    // flag keeps onEnd from running after a cancel.
                    private var cancelled = false
                    override fun onAnimationStart(animation: Animator) {
                        // Reset on each start, so a set started again after a cancel ends
                        // normally.
                        cancelled = false
                        onStart()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!cancelled) onEnd()
                    }
                })
            }
}
