package com.lorvodex.alpha.im.msg.bean.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** The card of the goods the host is explaining now: the goods, its contract and item, and what the card shows. */
@Parcelize
data class GoodsExplainCardInfo(
    @SerializedName("goods_id") val goodsId: String = "",
    @SerializedName("contract_id") val contractId: String = "",
    @SerializedName("item_id") val itemId: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("price_desc") val priceDesc: String? = null
) : Parcelable
