/*
 * Builds a gift message from the signed-in viewer's profile, then either sends it to the current
 * room's chat group or hands it straight to the local listeners.
 */
package alpha.im.message

import account.AccountManager
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftMessage
import app.alpha.admin.AccountHolder
import lib.app.alpha.room.im.MessageBus
import lib.app.alpha.room.im.RoomImClient

/**
 * Puts the signed-in viewer's gift into the room's chat group as a gift message (type 32), signed
 * with the viewer's profile, over the IM channel ([RoomImClient]). The room's server charges it
 * and the group hands it, with the server's settle message, to the room's own listeners, as it
 * does with what others send; the callback hears whether it went out (a viewer who has not joined
 * the room's group cannot send into it, and a gift that the coins don't cover is refused).
 */
object GoodsTracker {

    @JvmStatic
    @JvmOverloads
    fun sendGiftMsg(giftInfo: MsgGiftInfo, callback: ((Boolean) -> Unit)? = null) {
        // The group id is the room id as text; the callback, when given, gets the send result that
        // RoomImClient reports.
        RoomImClient.send(AccountHolder.roomId.toString(), myGiftMessage(giftInfo)) { sent -> callback?.invoke(sent) }
    }

    /**
     * Shows the running count of the viewer's own gift combo (a gift message whose count is the
     * combo's) to this room's own listeners only: each gift of the combo is paid and put out by
     * [sendGiftMsg], which the server charges.
     */
    @JvmStatic
    fun showComboMsg(giftInfo: MsgGiftInfo) {
        // Nothing is sent over the network here; the message goes only to MessageBus's local
        // listeners.
        MessageBus.dispatch(listOf(myGiftMessage(giftInfo)))
    }

    /** The gift message of the signed-in viewer, signed with their profile. */
    private fun myGiftMessage(giftInfo: MsgGiftInfo): AlphaImGiftMessage {
        val me = AccountManager.getUserInfo()
        // A missing id, nickname or image becomes an empty string.
        return AlphaImGiftMessage(giftInfo, MsgSenderProfile(me.userid ?: "", me.nickname ?: "", me.images ?: ""))
    }
}
