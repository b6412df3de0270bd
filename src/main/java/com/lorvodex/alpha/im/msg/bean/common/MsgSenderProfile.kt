package com.lorvodex.alpha.im.msg.bean.common

import com.google.gson.annotations.SerializedName

/**
 * Who sent a live room message: the user, their name and avatar, their role in the room (the
 * numbers of UserRole) and their fans group level.
 */
data class MsgSenderProfile(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("nickname") val nickName: String = "",
    val avatar: String = "",
    val role: Int? = null,
    @SerializedName("fans_group") val groupLevel: GroupLevel? = null
)
