package com.lorvodex.alpha.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.GoodsBean
import com.lorvodex.alpha.goods.adapter.TelrorioGoodsListAdapter
import lib.core.live.goods.data.GoodsDataManager
import live.goods.api.GoodsApiImpl

/**
 * The goods the room has, in the host's goods dialog: loaded from the server into the dialog's
 * selectedGoods, each with its button to start or stop explaining it; a tap on a row is handed to
 * the buy listener.
 */
class TelrorioSelectedGoodsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val api = GoodsApiImpl()
    private val listAdapter = TelrorioGoodsListAdapter(context, true)
    private val emptyView = TextView(context)
    private var roomId = 0L
    private var dataManager: GoodsDataManager? = null
    private var loadingView: View? = null
    private var onSelectedLoaded: (() -> Unit)? = null
    private var onItemBuyClick: ((position: Int, goodsBean: GoodsBean) -> Unit)? = null

    init {
        addGoodsList(listAdapter, emptyView)
        listAdapter.setGoodsClickListener { goods, _ ->
            // Starts explaining the goods, or stops when it is being explained; then reloads.
            api.explainGoods(roomId, goods.type, goods.itemId, if (goods.isExplaining) 2 else 1, 0) { ok, _ ->
                if (ok) {
                    loadGoods(roomId)
                }
                Unit
            }
            Unit
        }
        listAdapter.setItemCheckListener { position, goods, selectMode ->
            if (!selectMode) {
                onItemBuyClick?.invoke(position, goods)
            }
            Unit
        }
    }

    fun setValue(roomId: Long, dataManager: GoodsDataManager, loadingView: View) {
        this.roomId = roomId
        this.dataManager = dataManager
        this.loadingView = loadingView
    }

    /** Runs each time the room's goods have loaded. */
    fun setOnTelrorioSelectedListener(listener: () -> Unit) {
        onSelectedLoaded = listener
    }

    fun setOnItemBuyClick(listener: (position: Int, goodsBean: GoodsBean) -> Unit) {
        onItemBuyClick = listener
    }

    fun loadGoods(roomId: Long) {
        this.roomId = roomId
        loadingView?.visibility = View.VISIBLE
        api.fetchSelectedGoods(roomId) { ok, bean ->
            loadingView?.visibility = View.GONE
            if (ok && bean != null) {
                val goods = bean.result.orEmpty()
                goods.forEach { it.isChoose = 1 }
                dataManager?.selectedGoods?.apply {
                    clear()
                    addAll(goods)
                }
                listAdapter.updateGoodsList(goods, if (bean.hasExplain) bean.explainIndex else -1)
                emptyView.visibility = if (goods.isEmpty()) View.VISIBLE else View.GONE
                onSelectedLoaded?.invoke()
            }
            Unit
        }
    }
}

/** Fills a goods page of the host's goods dialog: the list of [adapter], and [emptyView] (no goods) at its centre. */
internal fun FrameLayout.addGoodsList(adapter: TelrorioGoodsListAdapter, emptyView: TextView) {
    val list = RecyclerView(context)
    list.layoutManager = LinearLayoutManager(context)
    list.adapter = adapter
    addView(list, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    emptyView.setText(R.string.alpha_empty_telrorio_goods)
    emptyView.visibility = View.GONE
    addView(emptyView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
}
