/*
 * Parcelable model mapping the rank_info, score_info and comment_info keys to nullable sections,
 * so any absent key leaves its section null.
 */
package com.lorvodex.lanbevio.pages.sku.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuRedHeartInfo(
    @SerializedName("rank_info")
    val rankInfo: SkuRankInfo? = null,
    @SerializedName("score_info")
    val scoreInfo: SkuScoreInfoV2? = null,
    @SerializedName("comment_info")
    val commentInfo: SkuCommentFilter? = null
) : Parcelable
