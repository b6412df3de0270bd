/*
 * Holds four network thresholds that Gson reads from snake_case keys; the defaults fall from 7000
 * for best to 0 for low.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class AlphaPerformanceConfig(
    @SerializedName("network_best")
    val networkBest: Int =  7000,
    @SerializedName("network_high")
    val networkHigh: Int =  6000,
    @SerializedName("network_middle")
    val networkMiddle: Int = 800,
    @SerializedName("network_low")
    val networkLow: Int = 0
)
