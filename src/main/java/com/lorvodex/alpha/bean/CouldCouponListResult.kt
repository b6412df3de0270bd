package com.lorvodex.alpha.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *@Description 可用优惠券列表
 *@param total 优惠券分页总量
 *@param list 优惠券列表
 */
@Keep
data class CouldCouponListResult(
        @SerializedName("total")
        val total: Int,
        @SerializedName("list")
        val list: MutableList<CouponListItemInfo>?
)
