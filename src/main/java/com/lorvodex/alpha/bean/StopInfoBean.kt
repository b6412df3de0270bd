package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/**
 * The figures of a finished live: duration in seconds, audience, gifts, follows and scores.
 */
data class StopInfoBean(
    @SerializedName("host") val host: RoomUserInfoBean? = null,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("viewer_count") val uniqueVisitorNum: Int = 0,
    @SerializedName("popularity_score") val popularityScore: Float = 0f,
    @SerializedName("new_follow_count") val newFollowCount: Int = 0,
    @SerializedName("goods_score") val goodsScore: Float = 0f,
    @SerializedName("gift_count") val giftCount: Int = 0,
    @SerializedName("diamond_count") val diamondCount: Int = 0,
    @SerializedName("impression_count") val impressionCount: Int? = null
)
