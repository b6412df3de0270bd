package com.lorvodex.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** The mini program card that a page's share sheet offers (place and goods pages). */
@Parcelize
data class MiniProgramInfo(
    val title: String = "",
    val desc: String = "",
    @SerializedName("webpage_url") val webPageUrl: String = "",
    val path: String = "",
    val thumb: String = "",
    @SerializedName("user_name") val userName: String = "",
) : Parcelable
