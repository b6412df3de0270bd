package com.lorvodex.entities

import com.google.gson.annotations.SerializedName

/**
 * The user fields that the API server gives wherever a user appears: ids, names, avatar, the
 * description, the red official verify type and the follow status (NONE, FOLLOWS or BOTH).
 */
open class BaseUserBean {
    var id: String = ""
    var userid: String = ""
    var name: String = ""
    var nickname: String = ""
    var image: String = ""
    var desc: String = ""
    var fstatus: String = NONE
    @SerializedName("red_official_verify_type")
    var redOfficialVerifyType: Int = 0

    companion object {
        /** Neither follows the other. */
        const val NONE = "none"
        /** The current user follows this user. */
        const val FOLLOWS = "follows"
        /** Both follow each other. */
        const val BOTH = "both"
    }
}
