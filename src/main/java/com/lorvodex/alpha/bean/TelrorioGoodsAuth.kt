package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/** Whether the host may sell goods in the room. */
data class TelrorioGoodsAuth(@SerializedName("has_auth") val hasAuth: Boolean = false)
