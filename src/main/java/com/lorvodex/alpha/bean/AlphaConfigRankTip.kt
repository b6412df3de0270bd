/*
 * Gson-mapped rank tip: a timestamp that defaults to zero, plus an optional description and
 * optional start and end time strings.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class AlphaConfigRankTip(@SerializedName("start_time_stamp") val startTimeStamp: Long = 0, @SerializedName("desc") val desc: String? = null, @SerializedName("start_time") val startTime: String? = null, @SerializedName("end_time") val endTime: String? = null)
