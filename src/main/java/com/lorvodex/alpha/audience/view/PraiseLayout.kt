/*
 * Adds a heart view per like at the bottom centre and animates it up and out, removing it when the
 * animation ends; disabling or release cancels running animations and removes every heart.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** The room's likes: each like floats a heart up for a second, while likes are enabled. */
class PraiseLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var enabled = true

    fun setPraiseEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) clear()
    }

    fun isPraiseEnabled(): Boolean = enabled

    fun addPraise() {
        if (!enabled) return
        val heart = TextView(context).apply { text = "\u2665" }
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // Rises by the layout's height at this moment while fading over 1000 ms; before layout the
        // height is 0, so the heart only fades in place.
        heart.animate().translationY(-height.toFloat()).alpha(0f).setDuration(1000L).withEndAction { removeView(heart) }.start()
    }

    fun clear() {
        for (i in 0 until childCount) getChildAt(i).animate().cancel()
        removeAllViews()
    }

    fun release() = clear()
}
