/*
 * Spreads the children of the scoreLl row evenly across the screen width, rewriting their margins
 * on each measure pass before handing off to the normal LinearLayout measurement.
 */
package com.lorvodex.lanbevio.pages.score

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import com.lorvodex.lanbevio.R
import lib.core.utils.screen.ScreenUtils

class PageScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenSize = ScreenUtils.getScreenWidth()
        // Screen width minus 255dp, split into five equal margins
        val margin = ((screenSize
                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 255.toFloat(), Resources.getSystem().displayMetrics)) / 5.0f).toInt()

        // Example: a 1080px screen at density 3 turns 255dp into 765px, so each margin is (1080 -
        // 765) / 5 = 63px; screens narrower than 255dp give a negative margin, and the !! throws
        // if scoreLl is not in this view.
        val scoreLl = findViewById<LinearLayout>(R.id.scoreLl)!!
        (scoreLl.getChildAt(0).layoutParams as LinearLayout.LayoutParams).marginStart = margin
        for (index in 0 until scoreLl.childCount) {
            (scoreLl.getChildAt(index).layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        }
        // Margins are written before this call so the same pass already measures with them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
