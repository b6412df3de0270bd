package com.lorvodex.alpha.linkmic.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.bean.RoomUserInfoBean

/** A live host who can be invited to a PK. */
data class PKInviterBean(
    @SerializedName("room_id") val roomId: Long = 0,
    @SerializedName("user") val user: RoomUserInfoBean? = null,
    @SerializedName("type") val type: Int = 0
)
