/*
 * Sends chat_msg_click with the room id, host id and message kind exactly as given, one event per
 * call.
 */
package com.lorvodex.alpha.track

import app.core.live.track.LiveTrack

/** Tracking of taps on the chat's special rows (red packets, gift guides); one event a call. */
object ChatMsgTracker {
    @JvmStatic
    fun trackMsgClick(roomId: String, hostId: String, msgKind: String) =
        LiveTrack.send("chat_msg_click", "room_id" to roomId, "host_id" to hostId, "msg_kind" to msgKind)
}
