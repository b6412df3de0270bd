package com.lorvodex.entities

import com.google.gson.annotations.SerializedName

/**
 * A user's live room as the API server gives it beside the user: liveState 1 while the user is
 * live, the room, the link that opens it, and what the room offers (a draw, a red packet, goods).
 */
data class UserLiveState(
    @SerializedName("user_id") val userId: String? = "",
    @SerializedName("live_state") val liveState: Int = 0,
    @SerializedName("room_id") val roomId: String? = "",
    @SerializedName("live_link") val liveLink: String? = "",
    @SerializedName("has_draw") val hasDraw: Boolean = false,
    @SerializedName("has_red_packet") val hasRedPacket: Boolean = false,
    @SerializedName("has_goods") val hasGoods: Boolean = false
)
