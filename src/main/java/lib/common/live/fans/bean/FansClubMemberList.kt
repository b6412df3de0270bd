package lib.common.live.fans.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.bean.RoomUserInfoBean

/** One page of a fans group's members. */
data class FansClubMemberList(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("members") val members: List<RoomUserInfoBean>? = null
)
