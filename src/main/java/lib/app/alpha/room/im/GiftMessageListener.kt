/*
 * MessageBus asks getMsgTypes again on every dispatch, so a listener may change its set between
 * batches.
 */
package lib.app.alpha.room.im

import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage

/**
 * Hears the live room's chat group: onMessages gets, in arrival order, the messages whose msgType
 * is in getMsgTypes().
 */
interface GiftMessageListener {
    fun getMsgTypes(): Set<Int>

    fun onMessages(msgs: List<AlphaBaseImMessage>)
}
