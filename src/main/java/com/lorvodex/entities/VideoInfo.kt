package com.lorvodex.entities

import com.google.gson.annotations.SerializedName

/**
 * A note's video as the API server gives it: its size, its width-to-height ratio, the gif shown
 * in lists and the tips shown over the play icon.
 */
data class VideoInfo(
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val duration: Long = 0,
    @SerializedName("gif_url") val gifUrl: String? = null,
    @SerializedName("wh_ratio") val whRatio: Float = 1f,
    val tips: String? = null
)
