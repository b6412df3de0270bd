/*
 * Gson fills gift. A sender given here goes to the base senderProfile, with desc empty.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/** A gift a viewer sent in the room (message type 32), as its sender's own client puts it out. */
class AlphaImGiftMessage(
    @SerializedName("gift") var gift: MsgGiftInfo? = null,
    senderProfile: MsgSenderProfile? = null
) : AlphaBaseImMessage(TYPE_GIFT, "", senderProfile) {
    companion object {
        /**
         * This type is distinct from the server-settled gift, TYPE_GIFT_SETTLE 40.
         */
        const val TYPE_GIFT = 32
    }
}
