/*
 * Spaces note cards in a staggered grid and draws thin gray dividers and a white backing for the
 * full-span rows of a search result list. getItemOffsets reserves room: dp gaps around column
 * cards, and 1px strips above or below full-span rows. onDraw then paints into that room using
 * each child's decorated bounds. Both methods look up the row's item and its neighbours in the
 * MultiTypeAdapter's items list, so where dividers appear depends on item types and their order.
 */
package com.lorvodex.lanbevio.search.result.notes.item

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.share.theme.color.ColorUtils
import lanbevio.search.model.MixBoxInfo
import lanbevio.search.model.OneBoxItem
import lanbevio.search.model.SearchItemList
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.xhstheme.R

/**
 * Lanbevio Note 卡片 相关 ItemDecoration
 */
class SearchNoteCardDecoration : RecyclerView.ItemDecoration() {

    /**
     * 5dp is converted with the system display metrics and truncated, so density 2.75 gives 13.75,
     * stored as 13px. It is used for a column card's outer side and halved for its inner side.
     */
    val horizontalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
    val verticalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()

    /**
     * Colors are not set here; onDraw reassigns both paint colors from the theme at the start of
     * every pass.
     */
    val grayPaint = Paint()
    val whitePaint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams) ?: run {
            outRect.run {
                left = 0
                top = 0
                right = 0
                bottom = 0
            }
            return
        }
        // Full-span rows get no side gaps; only the 1px strips set below can be added.
        if (layoutParams.isFullSpan) {
            outRect.run {
                left = 0
                top = 0
                right = 0
                bottom = 0
            }
            val position = parent.getChildAdapterPosition(view)
            if (position < 0) {
                return
            }
            val multiTypeAdapter = (parent.adapter as? MultiTypeAdapter) ?: return

            // 1px room for the divider lines drawn in onDraw
            if ((position == 0 && multiTypeAdapter.items[position] !is OneBoxItem) || (position == 0 && multiTypeAdapter.items[position] !is MixBoxInfo)) {
                outRect.top = 1
            }

            val item = multiTypeAdapter.items[position]

            if (item is SearchItemList) {
                // A SearchItemList gets a 1px bottom strip unless the next item is a OneBoxItem,
                // matching the line onDraw draws. For example, [SearchItemList, OneBoxItem] gives
                // 0, while a SearchItemList that is last gives 1.
                outRect.bottom = if (position + 1 >= 0 && multiTypeAdapter.items.size > position + 1 && multiTypeAdapter.items[position + 1] is OneBoxItem) 0 else 1
            } else if (item is ResultNoteFilterTagGroupWrapper) {
                // A filter tag group gets a 1px top strip unless the previous item is a OneBoxItem
                // or MixBoxInfo.
                outRect.top = if ((position - 1 >= 0 && multiTypeAdapter.items.size > position - 1 &&
                                multiTypeAdapter.items[position - 1] is OneBoxItem) || (position - 1 >= 0 &&
                                multiTypeAdapter.items.size > position - 1 && multiTypeAdapter.items[position - 1] is MixBoxInfo)) 0 else 1
            }

        } else {
            outRect.top = verticalSpacing
            outRect.run {
                // Span 0 takes the full gap on its left and half on its right; any other span gets
                // the reverse. With 10px spacing, the two cards meet with 5 + 5 = 10px between
                // them, the same as the outer edges. An odd 13px halves to 6, leaving 12px between
                // them.
                if (layoutParams.spanIndex == 0) {
                    left = horizontalSpacing
                    right = horizontalSpacing / 2
                } else {
                    right = horizontalSpacing
                    left = horizontalSpacing / 2
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        grayPaint.color = ColorUtils.getColor(R.color.xhsTheme_colorGrayLevel5)
        whitePaint.color = ColorUtils.getColor(R.color.xhsTheme_colorWhite)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val multiTypeAdapter = (parent.adapter as? MultiTypeAdapter) ?: continue
            // Children with no adapter position, or past the end of the items list, are skipped so
            // the index lookups below stay in range.
            if (position < 0 || multiTypeAdapter.items.size <= position) {
                continue
            }

            val outBounds = Rect()
            // These bounds include the offsets from getItemOffsets, so each 1px line falls inside
            // a strip reserved there.
            parent.getDecoratedBoundsWithMargins(child, outBounds)

            if (position == 0 && multiTypeAdapter.items[position] !is OneBoxItem) {
                c.drawRect(outBounds.left.toFloat(), outBounds.top.toFloat(),
                        outBounds.right.toFloat(), (outBounds.top + 1).toFloat(), grayPaint)
            }
            val item = multiTypeAdapter.items[position]
            if (item is SearchItemList) {
                val isAfterOneBox = position + 1 >= 0 && multiTypeAdapter.items.size > position + 1 &&
                        multiTypeAdapter.items[position + 1] is OneBoxItem
                // The bottom line is skipped when the next item is a OneBoxItem, the same test
                // getItemOffsets uses for the bottom strip.
                if (!isAfterOneBox) {
                    c.drawRect(outBounds.left.toFloat(), (outBounds.bottom - 1).toFloat(),
                            outBounds.right.toFloat(), (outBounds.bottom).toFloat(), grayPaint)
                }
            } else if (item is ResultNoteFilterTagGroupWrapper) {
                val isBeforeOneBox = (position - 1 >= 0 && multiTypeAdapter.items.size > position - 1 &&
                        multiTypeAdapter.items[position - 1] is OneBoxItem)
                if (!isBeforeOneBox) {
                    c.drawRect(outBounds.left.toFloat(), (outBounds.top).toFloat(),
                            outBounds.right.toFloat(), (outBounds.top + 1).toFloat(), grayPaint)
                }
            } else if (item is OneBoxItem) {
                // A OneBoxItem's whole decorated area, offsets included, is filled white beneath
                // the child view.
                c.drawRect(outBounds.left.toFloat(), (outBounds.top).toFloat(),
                        outBounds.right.toFloat(), (outBounds.bottom).toFloat(), whitePaint)
            }
        }
    }
}
