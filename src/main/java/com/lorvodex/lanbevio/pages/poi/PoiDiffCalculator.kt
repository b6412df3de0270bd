/*
 * Compares two snapshots of a mixed list so DiffUtil can find moved, inserted, removed and changed
 * rows; it keeps references to both lists and reads them only by position.
 */
package com.lorvodex.lanbevio.pages.poi

import androidx.recyclerview.widget.DiffUtil
import com.lorvodex.lanbevio.entities.SearchNoteItem

/**
 * DiffUtil callback for the place page's list: notes are the same row when their ids match, any
 * other row when it is of the same class; contents are the same when the items are equal.
 */
open class PoiDiffCalculator(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Two notes with the same id count as one row even if they moved. For any other pair, such
        // as two footers, only the runtime class is compared, so a note and a footer are never the
        // same row.
        return if (oldItem is SearchNoteItem && newItem is SearchNoteItem) oldItem.id == newItem.id
        else oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
