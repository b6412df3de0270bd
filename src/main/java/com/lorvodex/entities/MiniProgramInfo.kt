package com.lorvodex.entities

import com.google.gson.annotations.SerializedName

/** The mini program card that a page's share sheet offers (place and goods pages). */
data class MiniProgramInfo(
    val title: String = "",
    val desc: String = "",
    @SerializedName("webpage_url") val webPageUrl: String = "",
    val path: String = "",
    val thumb: String = "",
    @SerializedName("user_name") val userName: String = "",
)
