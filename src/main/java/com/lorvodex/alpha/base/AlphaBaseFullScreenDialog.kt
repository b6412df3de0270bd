/*
 * Passes bottom gravity and the noDim choice to AlphaBaseCustomDialog, then stretches the window
 * to full height after the base has applied its parameters.
 */
package com.lorvodex.alpha.base

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * A dialog that covers the whole window, with or without dimming behind it; it fades in and out.
 * Its progress view is added over the content, for setProgressShown.
 */
abstract class AlphaBaseFullScreenDialog(context: Context, noDim: Boolean = false) :
        AlphaBaseCustomDialog(context, Gravity.BOTTOM, true, noDim, true) {

    open fun setLoadingVisible(visible: Boolean) {
        setProgressShown(visible)
    }

    override fun applyWindowParams() {
        super.applyWindowParams()
        // Without a window, the height is left as the base set it.
        window?.let { w ->
            val params = w.attributes
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Setting the attributes back is what makes the window apply the new height.
            w.attributes = params
        }
    }

    override fun createEnterAnimator(): Animator? = null

    override fun createExitAnimator(): Animator? = null

    override fun createEnterAnimation(): Animation? = fade(0f, 1f)

    override fun createExitAnimation(): Animation? = fade(1f, 0f).endingWithListener()

    /**
     * No fillAfter is set, so the view returns to its normal alpha when the animation ends.
     */
    private fun fade(from: Float, to: Float): Animation = AlphaAnimation(from, to).apply {
        duration = animationDuration.toLong()
    }
}
