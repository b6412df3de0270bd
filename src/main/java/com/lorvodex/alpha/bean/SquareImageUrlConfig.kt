/*
 * Holds the push icon URL from JSON key push_icon_url, with a default value.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class SquareImageUrlConfig(
        @SerializedName("push_icon_url")
        val pushIconUrl: String = "https://images.example/live/start_live.png"
)
