/*
 * Both methods build a 200 ms AnimatorSet. It pairs an alpha animation of the input row with a
 * translationY animation on each view above it, each moving by the row's height. The hide listener
 * restores alpha and translation once the row is GONE, so the next show starts from neutral
 * values.
 */
package app.core.alpha.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Animations of an input row that opens or closes inside a panel: the row fades in or out while
 * the views stacked above it slide by its height, so the panel grows or shrinks smoothly.
 */
object AnimatorFactory {
    private const val DURATION = 200L

    @JvmStatic
    fun createShowAnimator(inputView: View, vararg aboveViews: View): Animator = AnimatorSet().apply {
        duration = DURATION
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Setting alpha to 0 before making the row visible keeps it from flashing at full
                // opacity on the first frame.
                inputView.alpha = 0f
                inputView.visibility = View.VISIBLE
            }
        })
        // The height is read once, while the set is built. For a 120 px row, each view above moves
        // from 120 to 0 while the row fades from 0 to 1.
        playTogether(listOf<Animator>(ObjectAnimator.ofFloat(inputView, View.ALPHA, 0f, 1f)) +
                aboveViews.map { ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, heightOf(inputView), 0f) })
    }

    @JvmStatic
    fun createHideAnimator(inputView: View, vararg aboveViews: View): Animator = AnimatorSet().apply {
        duration = DURATION
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Resets alpha to 1 and translation to 0 after hiding, so later layouts and a
                // later show start from neutral values.
                inputView.visibility = View.GONE
                inputView.alpha = 1f
                aboveViews.forEach { it.translationY = 0f }
            }
        })
        playTogether(listOf<Animator>(ObjectAnimator.ofFloat(inputView, View.ALPHA, 1f, 0f)) +
                aboveViews.map { ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, 0f, heightOf(inputView)) })
    }

    private fun heightOf(view: View): Float {
        // A row that has already been laid out uses its real height, with no measuring.
        if (view.height > 0) return view.height.toFloat()
        // A row that is still hidden has not been laid out yet, so measure it against its parent's width.
        val width = (view.parent as? View)?.let { it.width - it.paddingLeft - it.paddingRight } ?: 0
        val widthSpec = if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // An unspecified height lets the row report its natural height. Measuring changes only the
        // measured size, not the current layout.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight.toFloat()
    }
}
