/*
 * The type is fixed at 39. roomData stays null when room_data is absent, so readers must check it.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** The room's data changed (message type 39): member count, shopping switch. */
class AlphaImRefreshMessage(@SerializedName("room_data") var roomData: RoomData? = null) : AlphaBaseImMessage(TYPE) {
    companion object {
        const val TYPE = 39
    }
}
