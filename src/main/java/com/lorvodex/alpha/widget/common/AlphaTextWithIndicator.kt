package com.lorvodex.alpha.widget.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A tab title: selected, it is bold and underlined by a short bar. */
class AlphaTextWithIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF2442.toInt() }

    fun select() {
        isSelected = true
        setTypeface(null, Typeface.BOLD)
        invalidate()
    }

    fun deselect() {
        isSelected = false
        setTypeface(null, Typeface.NORMAL)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            val barWidth = width / 4f
            val barHeight = resources.displayMetrics.density * 2
            canvas.drawRect((width - barWidth) / 2, height - barHeight, (width + barWidth) / 2, height.toFloat(), indicatorPaint)
        }
    }
}
