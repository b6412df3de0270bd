package com.lorvodex.alpha.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.im.msg.bean.common.GoodsExplainCardInfo
import com.lorvodex.alpha.ui.AlphaLiveChatPanel

/**
 * The card of the goods the host is explaining, over the room: the "explaining" mark, and when
 * expanded the goods' title and price.
 */
class AlphaExplainGoodsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val markView = TextView(context)
    private val titleView = TextView(context)
    private val priceView = TextView(context)
    var cardInfo: GoodsExplainCardInfo? = null
        private set
    var isExpanded = true
        private set

    init {
        orientation = VERTICAL
        markView.setText(R.string.alpha_goods_explaining)
        addView(markView)
        addView(titleView)
        addView(priceView)
        visibility = View.GONE
    }

    /** The room's goods bag and chat panel are where the card sits by (the layout places it). */
    @Suppress("UNUSED_PARAMETER")
    fun showExplain(info: GoodsExplainCardInfo, goodsView: LottieAnimationView?, chatPanel: AlphaLiveChatPanel?) {
        cardInfo = info
        titleView.text = info.title
        priceView.text = info.priceDesc
        visibility = View.VISIBLE
        expand()
    }

    /** Only the mark shows. */
    fun collapse() {
        isExpanded = false
        titleView.visibility = View.GONE
        priceView.visibility = View.GONE
    }

    fun expand() {
        isExpanded = true
        titleView.visibility = View.VISIBLE
        priceView.visibility = if (priceView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
