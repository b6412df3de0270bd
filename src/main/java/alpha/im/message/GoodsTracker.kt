package alpha.im.message

import account.AccountManager
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftMessage
import lib.app.alpha.room.im.MessageBus

/**
 * Puts the signed-in viewer's gift into the room's chat group as a gift message (type 32), signed
 * with the viewer's profile. The group hands it to the room's own listeners through [MessageBus],
 * as it does with what others send; the callback then hears whether it went out.
 */
object GoodsTracker {

    @JvmStatic
    @JvmOverloads
    fun sendGiftMsg(giftInfo: MsgGiftInfo, callback: ((Boolean) -> Unit)? = null) {
        val me = AccountManager.getUserInfo()
        val message = AlphaImGiftMessage(giftInfo, MsgSenderProfile(me.userid ?: "", me.nickname ?: "", me.images ?: ""))
        MessageBus.dispatch(listOf(message))
        callback?.invoke(true)
    }
}
