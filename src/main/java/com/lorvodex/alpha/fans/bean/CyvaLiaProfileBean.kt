package com.lorvodex.alpha.fans.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.BaseUserBean

/**
 * A user's profile in a host's fans club (cyvaLia) as the live API server gives it: the user (its
 * avatar and nickname, and as user), the club's name and fans count, the user's role in it (0 is
 * the host), the state of a name change, and the club's live stream.
 */
data class CyvaLiaProfileBean(
    val avatar: String = "",
    val nickname: String = "",
    @SerializedName("club_name") val clubName: String = "",
    @SerializedName("fans_count") val fansCount: Int = 0,
    val role: Int = 0,
    @SerializedName("name_info") val nameInfo: CyvaLiaNameInfoBean? = null,
    @SerializedName("fans_club") val cyvaLia: CyvaLia? = null,
    val user: BaseUserBean? = null
) {
    /** The club's live stream. */
    data class CyvaLia(@SerializedName("stream_id") val streamId: String = "")
}
