/*
 * One class serves both red packet types. The constructor sets 42, and Gson overwrites msgType
 * with 43 when msg_type carries it.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.im.msg.bean.common.MsgRedPacketInfo

/** A red packet message: 42 a packet was sent (tap to grab), 43 its lucky ones (tap to view). */
class AlphaImRedPacketMessage(
    @SerializedName("red_packet") var redPacket: MsgRedPacketInfo? = null
) : AlphaBaseImMessage(TYPE_RED_PACKET_START) {
    companion object {
        const val TYPE_RED_PACKET_START = 42
        /**
         * The lucky type is never set by this class itself.
         */
        const val TYPE_RED_PACKET_LUCKY = 43
    }
}
