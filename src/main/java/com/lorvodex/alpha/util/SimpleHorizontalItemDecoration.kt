package com.lorvodex.alpha.util

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal list: edgeDp before the first item and after the last, spaceDp between
 * two items.
 */
class SimpleHorizontalItemDecoration(private val edgeDp: Float, private val spaceDp: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val metrics = view.resources.displayMetrics
        val edge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeDp, metrics).toInt()
        val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp, metrics).toInt()
        outRect.left = if (position == 0) edge else space
        outRect.right = if (position == count - 1) edge else 0
    }
}
