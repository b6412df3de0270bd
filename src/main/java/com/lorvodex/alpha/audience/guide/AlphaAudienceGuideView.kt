/*
 * Adds one full-size hint view over the room's ViewGroup and removes it on tap, on its timer, or
 * on the next showGuide; hintView and type track what is up, so guideType() and isShowing() read
 * the current guide.
 */
package com.lorvodex.alpha.audience.guide

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The room's guides over its content: a hint of the given type that shows for a number of
 * seconds. Type 1 points at swiping the content away, type 2 at sliding to the next room.
 */
class AlphaAudienceGuideView(private val roomView: ViewGroup) {
    private var hintView: TextView? = null
    private var type = 0
    private val hideRunnable = Runnable { dismissGuide() }

    fun showGuide(type: Int, id: Long, duration: Int) {
        // Only one guide at a time: an older one goes first, with its pending timer.
        dismissGuide()
        this.type = type
        val view = TextView(roomView.context).apply {
            text = if (type == 1) "\u2190" else "\u2191"
            textSize = 32f
            setTextColor(Color.WHITE)
            setBackgroundColor(0x99000000.toInt())
            gravity = Gravity.CENTER
            tag = id
            setOnClickListener { dismissGuide() }
        }
        roomView.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        hintView = view
        // A duration of 0 or less posts no timer, so the hint stays until tapped or dismissed; 3
        // gives 3000 ms.
        if (duration > 0) view.postDelayed(hideRunnable, duration * 1000L)
    }

    fun guideType(): Int = type

    fun isShowing(): Boolean = hintView != null

    fun dismissGuide() {
        val view = hintView ?: return
        view.removeCallbacks(hideRunnable)
        roomView.removeView(view)
        hintView = null
        // Back to 0, so guideType() reads 0 while nothing shows.
        type = 0
    }
}
