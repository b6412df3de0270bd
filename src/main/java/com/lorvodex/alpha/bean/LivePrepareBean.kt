package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/** The room made ready for the host before the live starts. */
data class LivePrepareBean(
    @SerializedName("room_id") val roomId: Long = 0,
    @SerializedName("room") val room: LiveRoomBean? = null
)
