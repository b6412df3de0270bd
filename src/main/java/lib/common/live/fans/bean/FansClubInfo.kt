package lib.common.live.fans.bean

import com.google.gson.annotations.SerializedName

/** A host's fans group: its name, size and whether the signed-in user belongs to it. */
data class FansClubInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("host_user_id") val hostUserId: String? = null,
    @SerializedName("member_count") val memberCount: Int = 0,
    @SerializedName("is_member") val isMember: Boolean = false
)
