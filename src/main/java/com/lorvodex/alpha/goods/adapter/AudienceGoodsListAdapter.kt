/*
 * Binds each GoodsBean in the list to one RecyclerView row for the audience-side goods list. A row
 * shows a 1-based index, a buy button with an optional final price, an optional subtitle, playback
 * and "explaining" indicators, a title with tags, and prices. Rows are recycled, so every bind
 * sets both the shown and hidden state of each view and resets layout params instead of relying on
 * inflated defaults. The three click callbacks live in nullable fields that are read only when a
 * click happens, so they can be set before or after rows are bound. Binding also writes
 * displayPrice back onto the bean and fires a playback tracking event.
 */
package com.lorvodex.alpha.goods.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.GoodsBean
import com.lorvodex.redview.multiadapter.KotlinViewHolder

import kotlinx.android.synthetic.main.alpha_item_audience_goods.view.*

import app.alpha.admin.AccountHolder
import lib.core.alpha.goods.view.GoodsViewHelper
import app.core.live.track.GoodsTracker
import lib.common.alpha.utils.setClickAction as clickWithDebounce
import app.core.utils.view.hide
import app.core.utils.view.show

/**
 * Adapter positions index straight into dataList, so the list must not change size without the
 * adapter being notified.
 */
class AudienceGoodsListAdapter(private val context: Context, private val dataList: List<GoodsBean>) :
    RecyclerView.Adapter<KotlinViewHolder>() {

    /**
     * Each callback receives the row's container view and the position captured at bind time.
     * While a callback is null, that click does nothing.
     */
    private var buyClickListener: ((view: View, position: Int) -> Unit)? = null
    private var itemClickListener: ((view: View, position: Int) -> Unit)? = null
    private var playBackClickListener: ((view: View, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: KotlinViewHolder, position: Int) {
        bindViewHolder(holder, dataList[position], position)
    }

    /**
     * Every branch below undoes what the other branch sets. Without that, a recycled row that once
     * had a final price would keep its 4dp margin, its centering rule and its 106dp container.
     */
    fun bindViewHolder(holder: KotlinViewHolder, bean: GoodsBean, position: Int) {
        holder.containerView.run {
            // This audience row never uses the explain button or the checked index view, so both
            // are hidden on every bind.
            explainBtn.hide()
            checkedIndexView.hide()
            buyLayout.show()
            buyBtn.show()
            // Only a null buttonDesc falls back to the default buy text. An empty string is shown
            // as an empty button.
            buyBtn.text = bean.buttonDesc
                ?: this@AudienceGoodsListAdapter.context.getString(R.string.alpha_goods_buy)
            goodsCheckedIndexView.show()
            // Position 0 shows "1".
            goodsCheckedIndexView.text = (position + 1).toString()
            goodsTitleView.maxLines = 2
            // Without a final price the buy button is centered in a narrower container
            if (bean.finalPriceDesc.isNullOrEmpty()) {
                textFinalPrice.hide()
                // The cast requires buyBtn's parent to be a RelativeLayout. Any other parent type
                // throws ClassCastException.
                val layoutParams = buyBtn.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt()
                // The opposite rule is removed first so a recycled button never holds both
                // CENTER_IN_PARENT and CENTER_HORIZONTAL.
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                buyBtn.layoutParams = layoutParams
                val containerParams = buyContainer.layoutParams as ViewGroup.LayoutParams
                containerParams.width =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, Resources.getSystem().displayMetrics).toInt()
                buyContainer.layoutParams = containerParams
            } else {
                textFinalPrice.show()
                textFinalPrice.text = bean.finalPriceDesc
                val layoutParams = buyBtn.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt()
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                buyBtn.layoutParams = layoutParams
                val containerParams = buyContainer.layoutParams as ViewGroup.LayoutParams
                containerParams.width =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106f, Resources.getSystem().displayMetrics).toInt()
                buyContainer.layoutParams = containerParams
            }

            // The subtitle is visible only when subTitle is non-null, isExamine is non-zero and
            // desc is non-empty. Every other case hides it and sets the GrayLevel3 color.
            if (bean.subTitle == null) {
                subTitleView.hide()
            } else {
                if (bean.subTitle!!.isExamine != 0) {
                    if (bean.subTitle!!.desc.isNotEmpty()) {
                        subTitleView.show()
                        subTitleView.setTextColor(
                            ContextCompat.getColor(
                                this@AudienceGoodsListAdapter.context,
                                com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2
                            )
                        )
                        subTitleView.text = bean.subTitle?.desc
                        // Clears any drawables that an earlier binding of this recycled view may
                        // have set.
                        subTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else {
                        subTitleView.hide()
                        subTitleView.setTextColor(
                            ContextCompat.getColor(
                                this@AudienceGoodsListAdapter.context,
                                com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3
                            )
                        )
                    }
                } else {
                    subTitleView.hide()
                    subTitleView.setTextColor(
                        ContextCompat.getColor(
                            this@AudienceGoodsListAdapter.context,
                            com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3
                        )
                    )
                }
            }

            if (bean.hasPlayBack) {
                playBackView.show()
                // The event is sent on every bind, so a row that scrolls back into view reports
                // again.
                GoodsTracker.trackPlayback(
                    AccountHolder.getUserId(),
                    AccountHolder.roomId,
                    bean.itemId
                )
            } else {
                playBackView.hide()
            }

            if (bean.isExplaining) {
                explainView.show()
                // The animation is started or stopped on each bind so a recycled row does not keep
                // animating for an item that is not being explained.
                GoodsViewHelper.startExplainAnim(explainImageView)
            } else {
                GoodsViewHelper.stopExplainAnim(explainImageView)
                explainView.hide()
            }

            goodsImageView.setImageURI(bean.image)
            // Without a receiver, this debounced listener attaches to the row's container view
            // from run. The position is the one captured at bind time, so it goes stale if items
            // move without a rebind.
            clickWithDebounce {
                itemClickListener?.invoke(holder.containerView, position)
            }

            buyBtn.clickWithDebounce {
                buyClickListener?.invoke(holder.containerView, position)
            }

            playBackView.clickWithDebounce {
                playBackClickListener?.invoke(holder.containerView, position)
            }

            GoodsViewHelper.bindTitleTag(goodsTitleView, goodsTagView, bean)

            val priceList = bean.priceList
            val promotions = bean.coupon ?: emptyList()
            val priceDesc = bean.priceDesc
            val salePriceView = salePriceView
            val memberPriceView = memberPriceView
            val singleCouponView = liveCouponView
            val stackCouponView = liveInterestView
            val descView = textPriceDesc
            // The numeric result of bindPrices is stored on the bean itself, which changes the
            // caller's data as a side effect of binding.
            bean.displayPrice = GoodsViewHelper.bindPrices(
                priceList,
                promotions,
                priceDesc,
                salePriceView,
                memberPriceView,
                singleCouponView,
                stackCouponView,
                descView
            ).toFloat()
        }
    }

    fun getBuyClickListener(): ((view: View, position: Int) -> Unit)? {
        return buyClickListener
    }

    fun setBuyClickListener(buyClickListener: ((view: View, position: Int) -> Unit)?) {
        this.buyClickListener = buyClickListener
    }

    fun getItemClickListener(): ((view: View, position: Int) -> Unit)? {
        return itemClickListener
    }

    fun setItemClickListener(itemClickListener: ((view: View, position: Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun getPlayBackClickListener(): ((view: View, position: Int) -> Unit)? {
        return playBackClickListener
    }

    fun setPlayBackClickListener(playBackClickListener: ((view: View, position: Int) -> Unit)?) {
        this.playBackClickListener = playBackClickListener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KotlinViewHolder {
        return KotlinViewHolder(LayoutInflater.from(context).inflate(R.layout.alpha_item_audience_goods, parent, false))
    }

}
