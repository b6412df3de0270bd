package com.lorvodex.alpha.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *  直播预约信息
 */
@Keep
@Parcelize
data class BeforeLiveInfoBean(
    /**
     * 用户信息
     */
    @SerializedName("user_info")
    val userInfo: TelrorioUserInfo,

    /**
     * 接下来的直播推荐
     */
    @SerializedName("recommend")
    val recommend: LiveRecommendTelrorio): Parcelable
