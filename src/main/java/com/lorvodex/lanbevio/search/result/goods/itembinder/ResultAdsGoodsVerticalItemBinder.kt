/*
 * Wraps one ResultAdsGoodsItemBinder and forwards both view creation and binding to it. The only
 * change it makes is to each new row's layout params.
 */
package com.lorvodex.lanbevio.search.result.goods.itembinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.redview.multiadapter.ItemBinder
import lanbevio.search.model.GoodsItem
import lib.core.search.page.result.goods.binder.ItemActionListener

/**
 * The ad goods card in the one-column layout: ResultAdsGoodsItemBinder's card built single,
 * spanning the whole row of the two-column grid.
 */
class ResultAdsGoodsVerticalItemBinder(listener: ItemActionListener) :
        ItemBinder<GoodsItem, ResultAdsGoodsItemBinder.ResultAdsGoodsItemHolder>() {

    /**
     * The wrapped card is built with true as its second argument. This binder never inflates the
     * card's views itself.
     */
    private val card = ResultAdsGoodsItemBinder(listener, true)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ResultAdsGoodsItemBinder.ResultAdsGoodsItemHolder {
        val holder = card.onCreateViewHolder(inflater, parent)
        // The inflated params are wrapped in StaggeredGridLayoutManager.LayoutParams, which keeps
        // their width and height, so that isFullSpan can be set. That flag only takes effect under
        // a StaggeredGridLayoutManager.
        holder.itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(holder.itemView.layoutParams).apply { isFullSpan = true }
        return holder
    }

    override fun onBindViewHolder(holder: ResultAdsGoodsItemBinder.ResultAdsGoodsItemHolder, item: GoodsItem) {
        // Binding is left entirely to the wrapped card.
        card.onBindViewHolder(holder, item)
    }
}
