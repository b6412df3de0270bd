/*
 * Centers a start drawable and its text together by shifting the whole normal drawing sideways by
 * half of the width they leave free.
 */
package com.lorvodex.redview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose start drawable and text are drawn together in its middle, instead of the
 * drawable at the edge.
 */
open class DrawableCenterTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val start = compoundDrawablesRelative[0]
        if (start != null) {
            val content = paint.measureText(text.toString()) + start.intrinsicWidth + compoundDrawablePadding
            // The text is measured as one line. Save and restore keep the shift from leaking into
            // later drawing on the same canvas.
            canvas.save()
            // Example: a width of 300, no padding, text of 100, a drawable of 24 and drawable
            // padding of 8 give a content width of 132 and a shift of 84.
            canvas.translate((width - paddingLeft - paddingRight - content) / 2f, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
