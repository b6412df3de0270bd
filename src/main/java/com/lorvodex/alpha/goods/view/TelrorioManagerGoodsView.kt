package com.lorvodex.alpha.goods.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvodex.alpha.bean.GoodsBean
import com.lorvodex.alpha.bean.SubTitleBean
import com.lorvodex.alpha.goods.adapter.TelrorioGoodsListAdapter
import com.lorvodex.alpha.widget.common.AlphaInputEditText
import lib.core.live.goods.data.GoodsDataManager
import live.goods.api.GoodsApiImpl

/**
 * One page of the host's goods dialog: the goods the host may sell in the room (the shop's, or
 * the host's own when isTelrorioGoods), to pick for the room and give a selling point. Picks and
 * selling points go into the dialog's GoodsDataManager; the dialog sends them.
 */
class TelrorioManagerGoodsView private constructor(
    context: Context,
    private var roomId: Long,
    private val isSelectMode: Boolean,
    private val telrorioGoods: Boolean,
    private val dataManager: GoodsDataManager,
    private val confirmBtn: TextView,
    private val loadingLayout: View,
    @Suppress("unused") private val onSubmit: () -> Unit
) : FrameLayout(context) {
    private val api = GoodsApiImpl()
    val listAdapter = TelrorioGoodsListAdapter(context, true)
    private val goods = ArrayList<GoodsBean>()
    private val emptyView = TextView(context)
    private var editPosition = -1
    private var onEdit: () -> Unit = {}
    private var onShowInput: () -> Unit = {}

    init {
        addGoodsList(listAdapter, emptyView)
        listAdapter.setItemCheckListener { position, bean, selectable ->
            if (selectable) {
                dataManager.pick(bean, bean.isChoose != 1)
                listAdapter.notifyItemChanged(position)
                confirmBtn.visibility = View.VISIBLE
                onEdit()
            }
            Unit
        }
        listAdapter.setSubTitleClickListener { position ->
            editPosition = position
            onShowInput()
            Unit
        }
    }

    /** The selling point of the goods being edited ("" when it has none), or null when none is. */
    val currentEditSubTitle: String?
        get() = goods.getOrNull(editPosition)?.let { it.subTitle?.desc ?: "" }

    fun isTelrorioGoods(): Boolean = telrorioGoods

    /** onEdit runs after each pick or selling point; onShowInput when the host taps a selling point to edit it. */
    fun setEditCallbacks(onEdit: () -> Unit, onShowInput: () -> Unit) {
        this.onEdit = onEdit
        this.onShowInput = onShowInput
    }

    /** Gives the goods being edited the text typed, then closes the input. */
    fun setSubTitle(input: AlphaInputEditText) {
        val bean = goods.getOrNull(editPosition) ?: return
        val text = input.text.trim()
        bean.subTitle = SubTitleBean(0, text)
        dataManager.editSubTitles[bean.itemId] = text
        dataManager.changedGoods[bean.itemId] = bean
        dataManager.setManaging(true)
        listAdapter.notifyItemChanged(editPosition)
        editPosition = -1
        input.hideInput()
        onEdit()
    }

    fun notifyRefresh() {
        listAdapter.setSelectMode(dataManager.isSelectable() || isSelectMode)
        listAdapter.notifyDataSetChanged()
    }

    /** Ends an edit of a selling point that was not confirmed. */
    fun reset() {
        editPosition = -1
    }

    /**
     * Loads the goods from the room's server, the room's own ones picked. Outside select mode this
     * drops changes not sent; in select mode the picks kept on the device are shown picked.
     */
    fun refresh() {
        if (!isSelectMode) {
            dataManager.setManaging(false)
        }
        loadingLayout.visibility = View.VISIBLE
        api.fetchTelrorioGoods(roomId, if (telrorioGoods) 2 else 1, 1) { ok, bean ->
            loadingLayout.visibility = View.GONE
            if (ok && bean != null) {
                val chosen = bean.chooseGoodsList?.map { it.itemId }.orEmpty()
                val cached = dataManager.cachedSubTitles()
                goods.clear()
                for (item in bean.result.orEmpty()) {
                    val picked = if (isSelectMode) dataManager.isPicked(item) else item.itemId in chosen
                    item.isChoose = if (picked) 1 else 0
                    val cachedSubTitle = cached?.get(item.itemId)
                    if (item.subTitle == null && cachedSubTitle != null) {
                        item.subTitle = SubTitleBean(0, cachedSubTitle)
                    }
                    goods.add(item)
                }
                listAdapter.updateGoodsList(goods, -1)
                emptyView.visibility = if (goods.isEmpty()) View.VISIBLE else View.GONE
            }
            Unit
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, roomId: Long, isSelectMode: Boolean, hideTab: Boolean, dataManager: GoodsDataManager,
                   confirmBtn: TextView, loadingLayout: View, onSubmit: () -> Unit): TelrorioManagerGoodsView =
            TelrorioManagerGoodsView(context, roomId, isSelectMode, hideTab, dataManager, confirmBtn, loadingLayout, onSubmit)
    }
}
