package com.lorvodex.alpha.lottery.bean

import com.google.gson.annotations.SerializedName

/** Whether the host's shop lets a lucky draw give goods as prizes. */
data class LotteryShopConfigBean(
    @SerializedName("has_shop") val hasShop: Boolean = false,
    @SerializedName("goods_prize_enable") val goodsPrizeEnable: Boolean = false
)
