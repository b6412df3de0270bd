package com.lorvodex.alpha.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A live room as the server describes it on join, start and stop.
 */
@Parcelize
data class LiveRoomBean(
    @SerializedName("room_id") val roomId: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("host") val host: RoomUserInfoBean? = null,
    @SerializedName("resolution") val resolution: Int = 0,
    @SerializedName("room_config") val roomConfig: RoomConfig? = null,
    @SerializedName("has_goods") var hasGoods: Boolean = false,
    @SerializedName("latest_users") val latestUsers: List<RoomUserInfoBean>? = null,
    @SerializedName("member_count") val currentMemCount: Int = 0,
    @SerializedName("admin_count") val adminCount: Int = 0,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("encrypt") val encrypt: String? = null,
    @SerializedName("live_url") val liveUrl: LiveUrl? = null,
    @SerializedName("unique_visitor_num") val uniqueVisitorNum: Int = 0
) : Parcelable
