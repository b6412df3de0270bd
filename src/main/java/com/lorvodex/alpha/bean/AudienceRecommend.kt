package com.lorvodex.alpha.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *@Description 看播中推荐信息配置项
 *@param coolDownSeconds 限流时间，单位秒
 *@param maxViewSeconds 观看多长时间才展示推荐，单位秒
 */
@Parcelize
data class AudienceRecommend(
        @SerializedName("cool_down_seconds")
        val coolDownSeconds:Int,
        @SerializedName("max_view_seconds")
        val maxViewSeconds:Int
) : Parcelable
