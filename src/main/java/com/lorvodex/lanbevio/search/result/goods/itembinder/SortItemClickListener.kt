/*
 * Handles a tap on one row of the sort popup built by createSortPopup. It reports that row's
 * sortType to the binder's listener through onTagRemoved, with the bound item and the holder's
 * position at tap time, then closes the holder's popup.
 */
package com.lorvodex.lanbevio.search.result.goods.itembinder

import android.widget.LinearLayout
import app.search.goods.filter.GoodsFilterHolder as ResultGoodsGeneralFilterView
import io.reactivex.functions.Consumer
import search.result.feedback.SortFilterState as ResultGoodsGeneralFilterBean

class SortItemClickListener<T : Any?>(private val option: ResultGoodsGeneralFilterView.FilterOption,
                                      parent: LinearLayout,
                                      private val binder: ResultGoodsGeneralFilterItemBinder,
                                      private val holder: ResultGoodsGeneralFilterItemBinder.ResultGoodsGeneralFilterViewHolderV1,
                                      private val item: ResultGoodsGeneralFilterBean) : Consumer<T> {
    /**
     * Reporting comes first. The dismiss then fires the binder's listener, which turns the sort
     * arrow back down.
     */
    override fun accept(t: T) {
        binder.listener.onTagRemoved(option.sortType, item, holder.adapterPosition)
        (holder.popupWindow)?.dismiss()
    }

}
