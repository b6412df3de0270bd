/*
 * Joins and leaves the room's chat group through RoomImClient, using the room id's decimal text as
 * the group id. It remembers the joined group so that quitGroup can leave it.
 */
package lib.common.alpha.room.group

import android.app.Activity
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImFansGroupNameVerifyMessage
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImTelrorioTasksMessage
import lib.app.alpha.room.im.MessageParser
import lib.app.alpha.room.im.RoomImClient

/**
 * The host room's chat group: joining it (the group is named by the room id) makes the room's
 * messages, the host's own kinds among them, reach MessageBus. The callback hears whether the join
 * worked, unless the screen has finished meanwhile.
 */
class PusherBus {
    var groupId: String? = null
        private set

    fun joinGroup(roomId: Long, activity: Activity, callback: (Boolean, String?) -> Unit) {
        val group = roomId.toString()
        RoomImClient.joinGroup(group) { ok, msg ->
            if (ok) groupId = group
            if (!activity.isFinishing) callback(ok, msg)
        }
    }

    fun quitGroup() {
        groupId?.let { RoomImClient.quitGroup(it) }
        // Cleared after quitting, so a second quitGroup sends nothing.
        groupId = null
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, so both message types are registered
         * with MessageParser before any instance can join a group.
         */
        init {
            MessageParser.register(AlphaImFansGroupNameVerifyMessage.TYPE, AlphaImFansGroupNameVerifyMessage::class.java)
            MessageParser.register(AlphaImTelrorioTasksMessage.TYPE, AlphaImTelrorioTasksMessage::class.java)
        }
    }
}
