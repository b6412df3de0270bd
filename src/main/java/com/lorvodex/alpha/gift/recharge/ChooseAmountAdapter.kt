/*
 * Shows AmountGoodsBean recharge options in a RecyclerView, inflating one alpha_item_coin_amount
 * row per item. Each bind fills the coin and price text. When the item has a bonus, it shows a
 * badge that depends on the row's position and moves the content further down to make room for it.
 * Taps go out through clickListener with the bound position. The listener is read when the tap
 * happens, so it can be set before or after the adapter is attached.
 */
package com.lorvodex.alpha.gift.recharge

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorvodex.alpha.R

import app.core.alpha.utils.ViewAnimUtils

class ChooseAmountAdapter(val context: Context, private val dataList: List<AmountGoodsBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.alpha_item_coin_amount, parent, false))
    }

    /**
     * While null, taps do nothing; otherwise it receives the tapped row view and its bound
     * position.
     */
    var clickListener: ((View, Int) -> Unit)? = null


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(amountGoodsBean: AmountGoodsBean, position: Int) {
            val activityView = itemView.findViewById<ImageView>(R.id.activityView)
            val contentView = itemView.findViewById<LinearLayout>(R.id.contentView)
            // A positive bonus shows the badge; zero or a negative value hides it.
            if (amountGoodsBean.payActivityBounds > 0) {
                ViewAnimUtils.show(activityView)
                // Only positions 0 to 2 set a badge image here; later positions keep whatever
                // image the row already has.
                when (position) {
                    0 -> activityView.setImageResource(R.drawable.alpha_ic_pay_activity_1)
                    1 -> activityView.setImageResource(R.drawable.alpha_ic_pay_activity_2)
                    2 -> activityView.setImageResource(R.drawable.alpha_ic_pay_activity_3)
                }
                val contentParams = contentView.layoutParams as FrameLayout.LayoutParams
                // Converts 10dp to pixels with system display metrics, e.g. 20px at density 2.0.
                // The else branch resets recycled rows to 5dp.
                contentParams.topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10F, Resources.getSystem().displayMetrics
                ).toInt()
                contentView.layoutParams = contentParams
            } else {
                ViewAnimUtils.hide(activityView)
                val contentParams = contentView.layoutParams as FrameLayout.LayoutParams
                contentParams.topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5F, Resources.getSystem().displayMetrics
                ).toInt()
                contentView.layoutParams = contentParams
            }
            // The lambda captures the position given at bind time, not a live adapter position.
            itemView.setOnClickListener {
                clickListener?.invoke(itemView, position)
            }

            val coinView = itemView.findViewById<TextView>(R.id.coinView)
            coinView.text = "${amountGoodsBean.redCoin}"

            val amountView = itemView.findViewById<TextView>(R.id.amountView)
            // The price is rounded to a whole number with %.0f (6.5 gives "7", 6.49 gives "6"),
            // then inserted into the alpha_coin_amount_unit string.
            amountView.text = String.format(
                context.resources.getString(R.string.alpha_coin_amount_unit),
                String.format("%.0f", amountGoodsBean.price)
            )

        }
    }

}
