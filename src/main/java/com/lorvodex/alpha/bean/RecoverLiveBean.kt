package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/** The host's unfinished live, when one can be taken up again. */
data class RecoverLiveBean(
    @SerializedName("need_recover") val needRecover: Boolean = false,
    @SerializedName("room_id") val roomId: Long = 0,
    @SerializedName("room") val room: LiveRoomBean? = null
)
