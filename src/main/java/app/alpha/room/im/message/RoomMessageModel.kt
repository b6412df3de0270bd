package app.alpha.room.im.message

/** The live room as its message and link-mic parts see it: the room and its host. */
data class RoomMessageModel(val roomId: Long, val hostUserId: String)
