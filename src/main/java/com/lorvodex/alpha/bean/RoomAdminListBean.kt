/*
 * Wraps the list of user entries Gson reads from live_admins.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class RoomAdminListBean (
        @SerializedName("live_admins") val userList: List<RoomUserInfoBean>
    )
