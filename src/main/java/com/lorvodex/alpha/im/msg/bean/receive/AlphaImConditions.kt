/*
 * Decides whether an IM toast or alert targets the current account.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import account.AccountManager
import com.google.gson.annotations.SerializedName

/**
 * Whom an IM toast or alert is meant for: the listed users, or everyone in the room when none is
 * listed.
 */
data class AlphaImConditions(@SerializedName("user_ids") val userIds: List<String>? = null) {
    /**
     * A null or empty list gives true. Otherwise it compares the account's userid with each listed
     * id.
     */
    fun isForMe(): Boolean = userIds.isNullOrEmpty() || AccountManager.getUserInfo().userid in userIds
}
