package com.lorvodex.alpha.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *@Description 直播间配置数据
 *@param recommend 推荐直播数据
 *@param notice 通知栏类型数据信息
 */
@Parcelize
data class AudienceConfig(
        @SerializedName("recommend")
        val recommend:AudienceRecommend,
        @SerializedName("notice")
        val notice:NoticeConfig
):Parcelable
