/*
 * Pairs a flag for whether a gift was already sent with its gift config; either may be absent, so
 * callers must null-check both.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class GiftGuideConfigEntity(
        @SerializedName("has_send_gift")
        val hasSendGift: Boolean?,
        @SerializedName("gift_config")
        val giftConfig: GiftGuideConfig?
)
