/*
 * The type is fixed at 40. The settlement details sit in one nested SettleInfo that Gson reads
 * from settle_info.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/**
 * The server's account of a sent gift (message type 40): the gift and its sender, and the sender's
 * coin balance after paying, as of settleTime.
 */
class AlphaImGiftSettleMessage(
    @SerializedName("settle_info") var settleInfo: SettleInfo? = null
) : AlphaBaseImMessage(TYPE_GIFT_SETTLE) {

    /**
     * balance and settleTime fall back to 0 when they are missing. sendGift and senderUser stay
     * null, so each must be checked before use.
     */
    data class SettleInfo(
        val balance: Int = 0,
        @SerializedName("settle_time") val settleTime: Long = 0L,
        @SerializedName("send_gift") val sendGift: MsgGiftInfo? = null,
        @SerializedName("sender_user") val senderUser: MsgSenderProfile? = null
    )

    companion object {
        const val TYPE_GIFT_SETTLE = 40
    }
}
