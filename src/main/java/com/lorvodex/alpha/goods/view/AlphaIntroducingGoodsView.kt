package com.lorvodex.alpha.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo
import com.lorvodex.alpha.ui.AlphaLiveChatPanel
import app.alpha.services.AlphaServiceLocator
import app.core.platform.thread.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The card of the goods the host is introducing, shown to the viewers: the goods' title and price,
 * looked up by its contract; a tap on it hands the contract and item ids to the card listener.
 */
class AlphaIntroducingGoodsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val titleView = TextView(context)
    private val priceView = TextView(context)
    private var onCardClick: ((contractId: String, itemId: String) -> Unit)? = null
    private var lookup: Disposable? = null
    var card: MsgGoodsCardInfo? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(priceView)
        visibility = View.GONE
        setOnClickListener {
            card?.let { onCardClick?.invoke(it.contractId, it.itemId) }
        }
    }

    fun setOnCardClick(listener: ((contractId: String, itemId: String) -> Unit)?) {
        onCardClick = listener
    }

    /** The room's goods bag and chat panel are where the card sits by (the layout places it). */
    @Suppress("UNUSED_PARAMETER")
    fun showGoods(roomId: Long, telrorioId: String, card: MsgGoodsCardInfo, goodsView: LottieAnimationView?, chatPanel: AlphaLiveChatPanel?) {
        this.card = card
        titleView.text = ""
        priceView.text = ""
        visibility = View.VISIBLE
        lookup?.dispose()
        lookup = AlphaServiceLocator.instance.goodsService.getGoodsInfoById(roomId, card.contractId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val goods = result.info
                if (!result.exist || goods == null) {
                    dismissCard()
                } else {
                    titleView.text = goods.title
                    priceView.text = goods.priceDesc
                }
            }, { dismissCard() })
    }

    fun dismissCard() {
        lookup?.dispose()
        card = null
        visibility = View.GONE
    }
}
