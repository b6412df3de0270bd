/*
 * Pairs the member_count total with the live_viewers list, both read by Gson.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class RoomUserListBean (
        @SerializedName("member_count")
        val totalCount  : Int,
        @SerializedName("live_viewers")
        val userList : List<RoomUserInfoBean>
)
