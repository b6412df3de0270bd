/*
 * The type is fixed at 73. events stays null when the JSON carries none.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.lorvodex.alpha.bean.LiveEventBean

/** The room's events changed (message type 73). */
class AlphaImEventMessage(var events: List<LiveEventBean>? = null) : AlphaBaseImMessage(TYPE) {
    companion object {
        const val TYPE = 73
    }
}
