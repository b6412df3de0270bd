package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/**
 * Telrorio defaults to ImConfigSubBean(1, 5) and audience to ImConfigSubBean(2, 30).
 */
data class AlphaHeartImConfig(@SerializedName("telrorio") val telrorioImConfigSubBean: ImConfigSubBean = ImConfigSubBean(1, 5), @SerializedName("audience") val audienceImConfigSubBean: ImConfigSubBean = ImConfigSubBean(2, 30))
