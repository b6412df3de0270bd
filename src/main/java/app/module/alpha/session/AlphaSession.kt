/*
 * Leaves the current room's chat group, found by the room id that AccountHolder holds, and clears
 * the in-room flag.
 */
package app.module.alpha.session

import app.alpha.admin.AccountHolder
import lib.app.alpha.room.im.RoomImClient

/**
 * The viewer's session in the current live room (the room AccountHolder holds): close() leaves
 * the room's chat group and marks the viewer out of the room, before another room opens.
 */
class AlphaSession {
    fun close() {
        val group = AccountHolder.INSTANCE.roomId.toString()
        // The group is keyed by the room id as a string; a quit is sent only when the client
        // reports membership.
        if (RoomImClient.isInGroup(group)) {
            RoomImClient.quitGroup(group)
        }
        // Cleared either way, even when the group had already been left.
        AccountHolder.isInRoom = false
    }
}
