package com.lorvodex.alpha.goods.view

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the viewer's goods rows: 12dp at the sides, 8dp between rows. */
class AudienceGoodsDecoration : RecyclerView.ItemDecoration() {
    private fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(dp(12f), if (parent.getChildAdapterPosition(view) == 0) dp(8f) else 0, dp(12f), dp(8f))
    }
}
