/*
 * Gson-mapped gift description with a required numeric id, and a name and icon that may be null,
 * all read from snake_case keys.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class GiftGuideConfig(
        @SerializedName("gift_id")
        val giftId: Long,
        @SerializedName("gift_name")
        val giftName: String?,
        @SerializedName("gift_icon")
        val giftIcon: String?
)
