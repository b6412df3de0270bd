/*
 * Draws a centred row of evenly spaced dots for a paged view. init sets how many dots there are
 * and resets the selection to the first. setSelectedPage moves the marked dot. Both only store
 * state and request a redraw, and onDraw paints from that state.
 */
package com.lorvodex.redview.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of dots, one a page (at most maxCount), the selected page's dot darker; hidden for a single page. */
class PageIndicatorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dot radius in pixels is three density units, so 6 px at density 2.
     */
    private val radius = 3 * resources.displayMetrics.density
    private var pageCount = 0
    private var selectedPage = 0

    fun init(pageCount: Int, maxCount: Int) {
        this.pageCount = minOf(pageCount, maxCount)
        selectedPage = 0
        // INVISIBLE rather than GONE keeps the view's space in the layout when there is one page
        // or none.
        visibility = if (this.pageCount > 1) VISIBLE else INVISIBLE
        invalidate()
    }

    fun setSelectedPage(page: Int) {
        selectedPage = page
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = radius * 4
        // Starts the row so that it is centred: with radius 6, gap 24, three dots and width 200, x
        // begins at 76 and the dots sit at 76, 100 and 124.
        var x = (width - gap * (pageCount - 1)) / 2f
        for (i in 0 until pageCount) {
            // A selected page outside 0 until pageCount leaves every dot in the lighter colour.
            paint.color = if (i == selectedPage) 0xFF333333.toInt() else 0xFFCCCCCC.toInt()
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += gap
        }
    }
}
