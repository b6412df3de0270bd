package com.lorvodex.lanbevio.pages.secondary.recdish

import androidx.recyclerview.widget.DiffUtil
import com.lorvodex.lanbevio.entities.SearchNoteItem

/**
 * DiffUtil callback for a dish's related notes: notes are the same row when their ids match, the
 * loading/end footer when both are footers; contents are the same when the items are equal.
 */
class PoiRecDishRelatedNotesCalculator(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem is SearchNoteItem && newItem is SearchNoteItem) oldItem.id == newItem.id
        else oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
