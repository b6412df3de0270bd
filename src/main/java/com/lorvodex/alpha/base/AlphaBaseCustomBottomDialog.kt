/*
 * A bottom-gravity base on AlphaBaseCustomDialog that uses view animations, not animators: the
 * content slides in from below its resting place and slides back out on dismiss. Subclasses give
 * the layout through getDialogLayoutId. Java subclasses set mask bits 2 and 4 to take the true
 * defaults of the two cancel flags; for example, mask 6 makes the dialog cancelable both ways
 * whatever was passed.
 */
package com.lorvodex.alpha.base

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * A dialog along the bottom edge, full width, that slides up when shown and down when dismissed.
 */
abstract class AlphaBaseCustomBottomDialog(
        context: Context,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
) : AlphaBaseCustomDialog(context, Gravity.BOTTOM, true, cancelable = cancelable, canceledOnTouchOutside = canceledOnTouchOutside) {

    /** For Java subclasses, which pass the default-argument mask and marker themselves. */
    constructor(context: Context, cancelable: Boolean, canceledOnTouchOutside: Boolean, mask: Int, marker: Any?) :
            this(context, if (mask and 2 != 0) true else cancelable, if (mask and 4 != 0) true else canceledOnTouchOutside)

    override fun getLayoutId(): Int = getDialogLayoutId()

    open fun getDialogLayoutId(): Int = 0

    open fun showProgressDialog() {
        setProgressShown(true)
    }

    open fun hideProgressDialog() {
        setProgressShown(false)
    }

    override fun createEnterAnimator(): Animator? = null

    override fun createExitAnimator(): Animator? = null

    override fun createEnterAnimation(): Animation? = slide(1f, 0f)

    override fun createExitAnimation(): Animation? = slide(0f, 1f).endingWithListener()

    /**
     * Y values are fractions of the content's own height, so 1 sits one full height below rest and
     * 0 is at rest; fillAfter keeps the last frame after the animation ends.
     */
    private fun slide(fromY: Float, toY: Float): Animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY).apply {
                duration = animationDuration.toLong()
                fillAfter = true
            }
}
