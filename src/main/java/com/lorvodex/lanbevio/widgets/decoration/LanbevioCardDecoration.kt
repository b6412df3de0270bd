package com.lorvodex.lanbevio.widgets.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Horizontal insets follow a two-column staggered grid: span index 0 is treated as the left column
 * and any other index as the right one.
 */
class LanbevioCardDecoration(private val span: Int, private val divideVer: Int) : RecyclerView.ItemDecoration() {

    companion object {
        private val divideHor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code>
     * specifies the number of pixels that the item view should be inset by, similar
     * to padding or margin.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast throws unless the parent uses a StaggeredGridLayoutManager.
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Full-span items get no inset at all, not even the vertical gap.
        if (layoutParams.isFullSpan) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }
        outRect.top = divideVer

        // With span 20, the left card gets 20 outside and 10 inside, and the right card mirrors
        // it, so the gutter is 20 pixels, matching the outer margins.
        if (layoutParams.spanIndex == 0) {
            outRect.left = span
            outRect.right = span / 2
        } else {
            outRect.right = span
            outRect.left = span / 2
        }
    }
}
