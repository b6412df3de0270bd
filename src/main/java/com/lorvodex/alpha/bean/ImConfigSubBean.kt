/*
 * Holds a priority and an interval from JSON, defaulting to 2 and 30.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class ImConfigSubBean(
        @SerializedName("priority")
        val priority: Int = 2,
        @SerializedName("interval")
        val interval: Int = 30
)
