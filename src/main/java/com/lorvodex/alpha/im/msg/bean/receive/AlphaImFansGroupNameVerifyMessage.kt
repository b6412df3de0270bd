/*
 * The type is fixed at 81. The group name and its review status arrive together in GroupName.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/**
 * The review of the host's fans group name (message type 81): status 1 under review, 2 passed,
 * 3 refused.
 */
class AlphaImFansGroupNameVerifyMessage(@SerializedName("group_name") var groupName: GroupName? = null) : AlphaBaseImMessage(TYPE) {

    data class GroupName(val name: String? = null, val status: Int = 0) {
        /**
         * True only while under review, with a name present. For example, status 2 with a name
         * gives false, and status 1 with an empty name also gives false.
         */
        fun hasAuditingName(): Boolean = status == 1 && !name.isNullOrEmpty()
    }

    companion object {
        const val TYPE = 81
    }
}
