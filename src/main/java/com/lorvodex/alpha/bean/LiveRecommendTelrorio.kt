package com.lorvodex.alpha.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The rooms recommended next, with a flag telling whether there are any.
 */
@Parcelize
data class LiveRecommendTelrorio(
    @SerializedName("has_recommend") val hasRecommend: Boolean = false,
    @SerializedName("rooms") val recommendList: List<RecommendTelrorio>? = null
) : Parcelable
