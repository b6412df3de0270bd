package com.lorvodex.alpha.square.cardbean

import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.entities.LiveCardBean

/** One page of the live square's room cards. */
data class ApiCardBean(
    @SerializedName("cards") val cards: List<LiveCardBean>? = null,
    @SerializedName("has_more") val hasMore: Boolean = false
)
