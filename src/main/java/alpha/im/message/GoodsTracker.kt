package alpha.im.message

import account.AccountManager
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftMessage
import app.alpha.admin.AccountHolder
import lib.app.alpha.room.im.RoomImClient

/**
 * Puts the signed-in viewer's gift into the room's chat group as a gift message (type 32), signed
 * with the viewer's profile, over the IM channel ([RoomImClient]). The group hands it to the room's
 * own listeners, as it does with what others send; the callback hears whether it went out (a
 * viewer who has not joined the room's group cannot send into it).
 */
object GoodsTracker {

    @JvmStatic
    @JvmOverloads
    fun sendGiftMsg(giftInfo: MsgGiftInfo, callback: ((Boolean) -> Unit)? = null) {
        val me = AccountManager.getUserInfo()
        val message = AlphaImGiftMessage(giftInfo, MsgSenderProfile(me.userid ?: "", me.nickname ?: "", me.images ?: ""))
        RoomImClient.send(AccountHolder.roomId.toString(), message) { sent -> callback?.invoke(sent) }
    }
}
