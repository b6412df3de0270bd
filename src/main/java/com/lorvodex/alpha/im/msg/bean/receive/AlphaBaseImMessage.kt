/*
 * Base of the room's IM messages. Gson fills msgType, desc and the sender from the message JSON,
 * and each subclass passes its own type number to this constructor. buildByHistoryMsg turns a
 * history chat line into a TYPE_CHAT message that carries the history's text and sender fields.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.bean.HistoryChatMessage
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile

/**
 * A message of the live room's chat group. msgType tells its kind (TYPE_CHAT for a user's chat
 * text); desc is its text. displayName and msgEncrypt are set by the chat list when it shows the
 * sender's name.
 */
open class AlphaBaseImMessage(
    @SerializedName("msg_type") var msgType: Int = 0,
    var desc: String = "",
    @SerializedName("sender_profile") var senderProfile: MsgSenderProfile? = null
) {
    /**
     * Both fields start unset for every message, whether it was received or built from history.
     */
    var displayName: String? = null
    var isMsgEncrypt: Boolean = false

    /**
     * TYPE_CHAT is the only type number held here; each subclass keeps its own.
     */
    companion object {
        /** A user's chat text. */
        const val TYPE_CHAT = 17

        /** A chat text from the room's history, as the chat list shows it. */
        @JvmStatic
        fun buildByHistoryMsg(history: HistoryChatMessage): AlphaBaseImMessage = AlphaBaseImMessage(
            TYPE_CHAT,
            history.msg,
            MsgSenderProfile(history.userId, history.nickName, history.avatar, history.role, history.groupLevel)
        )
    }
}
