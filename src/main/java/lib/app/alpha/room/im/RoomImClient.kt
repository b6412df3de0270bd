/*
 * Connects the IM SDK to the room. One shared listener takes in group traffic, keeps only the
 * groups held in joinedGroups, parses each payload and dispatches each batch that is not empty on
 * MessageBus. A group enters joinedGroups only after the SDK reports a successful join. It leaves
 * at quitGroup, before the SDK is told.
 */
package lib.app.alpha.room.im

import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessageListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The live room's chat group over the IM channel: joining and leaving a room's group (its id is
 * the room id), and sending a message into it. What the group receives is parsed by
 * [MessageParser] and handed to the room's listeners through [MessageBus].
 */
object RoomImClient {
    private val joinedGroups = CopyOnWriteArraySet<String>()

    private val receiver = TIMMessageListener { groupId, messages ->
        if (groupId in joinedGroups) {
            val parsed = messages.mapNotNull { MessageParser.parse(it) }
            if (parsed.isNotEmpty()) {
                MessageBus.dispatch(parsed)
            }
        }
        true
    }

    /** callback hears whether the join worked and, if not, why. */
    @JvmStatic
    fun joinGroup(groupId: String, callback: (Boolean, String?) -> Unit) {
        // The listener is added before the join's outcome is known. Messages that arrive before
        // onSuccess are still filtered out by the group check.
        TIMManager.getInstance().addMessageListener(receiver)
        TIMManager.getInstance().joinGroup(groupId, object : TIMCallBack {
            override fun onSuccess() {
                joinedGroups.add(groupId)
                callback(true, null)
            }

            override fun onError(code: Int, desc: String?) {
                callback(false, desc)
            }
        })
    }

    @JvmStatic
    fun quitGroup(groupId: String) {
        // The group is removed locally first, so traffic arriving while the quit is pending is
        // already ignored. No callback is passed, so the quit's result is not observed.
        joinedGroups.remove(groupId)
        TIMManager.getInstance().quitGroup(groupId, null)
    }

    @JvmStatic
    fun isInGroup(groupId: String): Boolean = groupId in joinedGroups

    /** Sends message into the group; callback hears whether it went out. */
    @JvmStatic
    @JvmOverloads
    fun send(groupId: String, message: AlphaBaseImMessage, callback: ((Boolean) -> Unit)? = null) {
        TIMManager.getInstance().sendGroupMessage(groupId, MessageParser.toData(message), object : TIMCallBack {
            override fun onSuccess() {
                callback?.invoke(true)
            }

            // The SDK's error code and description are dropped; the callback only hears false.
            override fun onError(code: Int, desc: String?) {
                callback?.invoke(false)
            }
        })
    }
}
