package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The ranking list a product is placed on: the list's id, the award (full and short name, its
 * type) and the place on the list.
 */
@Parcelize
data class SkuRankInfo(
    val id: String = "",
    @SerializedName("award_name") val awardName: String = "",
    @SerializedName("short_award_name") val shortAwardName: String = "",
    @SerializedName("award_type") val awardType: Int = 0,
    val rank: Int = 0,
    val link: String = ""
) : Parcelable
