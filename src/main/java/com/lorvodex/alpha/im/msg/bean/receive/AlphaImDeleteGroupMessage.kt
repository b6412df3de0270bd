/*
 * The message type is 4. groupId stays empty when the JSON has no group_id.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** The room's chat group was deleted (message type 4): the live in groupId is over. */
class AlphaImDeleteGroupMessage(@SerializedName("group_id") var groupId: String = "") : AlphaBaseImMessage(TYPE) {
    companion object {
        const val TYPE = 4
    }
}
