package com.lorvodex.entities.ad

import com.google.gson.annotations.SerializedName

/** The texts of a native video ad and the landing page that it opens (the canvas screen). */
data class NativeVideoAd(
    val title: String = "",
    val desc: String = "",
    @SerializedName("landing_page_info") val landingPageInfo: LandingPageInfo? = null
)
