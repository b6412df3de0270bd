/*
 * Holds a width and height read from JSON, defaulting to 542 by 962.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class UISyncConfig(
        @SerializedName("width")
        val width: Int = 542,
        @SerializedName("height")
        val height: Int = 962
)
