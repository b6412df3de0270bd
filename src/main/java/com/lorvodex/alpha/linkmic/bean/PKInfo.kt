/*
 * A PK's data as Gson reads it: the ids of this room and the other room, the type and status
 * numbers, and one PKSide per room. pkId is a Long, while room ids are strings. Missing numbers
 * read 0 and missing objects read null.
 */
package com.lorvodex.alpha.linkmic.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.alpha.bean.RoomUserInfoBean

/** A PK between two rooms: its state, both sides' scores and, once over, the winner. */
data class PKInfo(
    @SerializedName("pk_id") val pkId: Long = 0,
    @SerializedName("room_id") val roomId: String? = null,
    @SerializedName("other_room_id") val otherRoomId: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("sides") val sides: List<PKSide>? = null,
    @SerializedName("winner_room_id") val winnerRoomId: String? = null
) {
    /**
     * One room's share of the PK: its room id, its score (0 when missing) and its host's profile.
     */
    data class PKSide(
        @SerializedName("room_id") val roomId: String? = null,
        @SerializedName("score") val score: Int = 0,
        @SerializedName("user") val user: RoomUserInfoBean? = null
    )
}
