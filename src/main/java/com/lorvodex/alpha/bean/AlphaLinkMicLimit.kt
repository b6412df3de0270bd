/*
 * Carries the toast message text that Gson reads from limit_toast_msg.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class AlphaLinkMicLimit(
    @SerializedName("limit_toast_msg")
    val toastMsg : String = "",
)
