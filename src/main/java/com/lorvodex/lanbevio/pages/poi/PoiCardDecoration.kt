/*
 * Adds equal spacing around the note cards on the place page, picking them by the item type at
 * each adapter position.
 */
package com.lorvodex.lanbevio.pages.poi

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.redview.multiadapter.MultiTypeAdapter

/**
 * Spacing of the place page's list: the note cards of the two-column part get 5dp around them,
 * the full-width rows above them none.
 */
class PoiCardDecoration : RecyclerView.ItemDecoration() {

    /**
     * Converted once with the system's density: 5dp at a density of 3 is 15px, and two
     * neighbouring cards therefore sit 10dp apart.
     */
    private val spacing =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val items = (parent.adapter as? MultiTypeAdapter)?.items ?: return
        // A view with no adapter position (-1) gets null from getOrNull and receives no spacing.
        if (items.getOrNull(parent.getChildAdapterPosition(view)) is SearchNoteItem) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }
}
