/*
 * One recharge option, parsed by Gson from item_id, red_coin and newcomer_bonus plus price.
 */
package com.lorvodex.alpha.gift.recharge

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AmountGoodsBean(
    @SerializedName("item_id")
    val itemId: Long,
    @SerializedName("red_coin")
    val redCoin: Int,
    @SerializedName("newcomer_bonus")
    val payActivityBounds: Int,  //充值返利
    val price: Float
) : Comparable<AmountGoodsBean> {
    override fun compareTo(other: AmountGoodsBean): Int {
        // Sorts by redCoin ascending, e.g. 100 coins before 300.
        return this.redCoin - other.redCoin
    }
}
