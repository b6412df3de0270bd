/*
 * Forwards scroll-state changes to every visible view holder that implements
 * ItemVisibilityListener. Idle and dragging call the matching method on each holder from the first
 * to the last visible position, and settling is ignored.
 */
package com.lorvodex.advert.canvas

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 判断正在显示的item
 */
internal class ItemVisibilityHelper : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val manager = recyclerView.layoutManager ?: return
        // Any layout manager other than LinearLayoutManager makes this cast throw.
        val layoutManager = manager as LinearLayoutManager
        (layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()).forEach {
            val holder = recyclerView.findViewHolderForLayoutPosition(it)
            if (holder is ItemVisibilityListener) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> holder.onScrollIdle()
                    RecyclerView.SCROLL_STATE_DRAGGING -> holder.onScrollDragging()
                    else -> {
                    }
                }
            }
        }
    }

    interface ItemVisibilityListener {
        fun onScrollIdle()
        fun onScrollDragging()
    }

}
