/*
 * The type is fixed at 36. Both text and conditions may be null, and isForMe on conditions picks
 * the receivers.
 */
package com.lorvodex.alpha.im.msg.bean.receive

/** A short text to toast (message type 36) to the users its conditions name. */
class AlphaImToastMessage(
    var text: String? = null,
    var conditions: AlphaImConditions? = null
) : AlphaBaseImMessage(TYPE) {
    companion object {
        const val TYPE = 36
    }
}
