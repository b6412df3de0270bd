/*
 * A DiffUtil callback over two lists of search users. The constructor takes the new list first and
 * the old one second, so swapping them reverses the diff.
 */
package com.lorvodex.lanbevio.search.result.user.recommend

import androidx.recyclerview.widget.DiffUtil
import lanbevio.search.model.SearchUser

/**
 * Compares two lists of users of the search results: the same user is the same id, and it is
 * unchanged while every field (the follow state among them) is the same.
 */
class UserDataDiffCallback(private val newList: List<SearchUser>, private val oldList: List<SearchUser>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Uses SearchUser's equals. When this is false for the same id, DiffUtil reports a change at
     * that row rather than a removal and an insertion.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
