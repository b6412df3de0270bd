package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/** One host on a host ranking: the rank, the host and the score. */
data class TelrorioInfoRankingData(
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("room_id") val roomId: String? = null,
    @SerializedName("user") val user: RoomUserInfoBean? = null,
    @SerializedName("score") val score: Float = 0f
) : BaseRankingData()
