/*
 * Applies each frame's animated integer as the GradientDrawable's fill color, so an ARGB animator
 * recolors the shape as it runs.
 */
package com.lorvodex.advert.notedetail

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class ColorUpdateListener(private val drawable: GradientDrawable) :
        ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        drawable.setColor(animation.animatedValue as Int)
    }
}
