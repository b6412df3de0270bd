/*
 * Passes the batches that RoomImClient has parsed on to the registered listeners. The listeners
 * sit in a copy-on-write list, so dispatch walks a snapshot. A listener added during a batch gets
 * nothing from that batch. A listener removed during a batch still gets it if the walk had not
 * reached it yet.
 */
package lib.app.alpha.room.im

import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live room's chat group messages, handed to the listeners that want them: dispatch gives
 * each listener, in arrival order, the messages whose msgType is in its getMsgTypes(). A listener
 * may add or remove listeners (itself too) while it is handed messages.
 */
object MessageBus {
    private val listeners = CopyOnWriteArrayList<GiftMessageListener>()

    @JvmStatic
    fun addListener(listener: GiftMessageListener) {
        // addIfAbsent keeps a listener from being stored twice, so it never gets the same batch
        // twice. register is the same call under another name.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: GiftMessageListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun register(listener: GiftMessageListener) = addListener(listener)

    @JvmStatic
    fun unregister(listener: GiftMessageListener) = removeListener(listener)

    /** Hands messages received from the chat group on to the listeners. */
    @JvmStatic
    fun dispatch(msgs: List<AlphaBaseImMessage>) {
        for (listener in listeners) {
            val types = listener.getMsgTypes()
            // Each listener gets its own filtered list in the original order. A listener that
            // matches nothing is not called.
            val wanted = msgs.filter { it.msgType in types }
            if (wanted.isNotEmpty()) {
                listener.onMessages(wanted)
            }
        }
    }
}
