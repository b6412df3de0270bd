/*
 * The type is fixed at 92. The message adds no fields of its own to the base class.
 */
package com.lorvodex.alpha.im.msg.bean.receive

/** A notice shown at the left middle of the room (message type 92); desc is its text. */
class AlphaImLeftCenterMessage : AlphaBaseImMessage(TYPE_LEFT_CENTER) {
    companion object {
        const val TYPE_LEFT_CENTER = 92
    }
}
