/*
 * The type is fixed at 38. Whether this user sees alert is decided by isForMe on conditions.
 */
package com.lorvodex.alpha.im.msg.bean.receive

/** An alert dialog (message type 38) for everyone, or for the users its conditions name. */
class AlphaImAlertDialogMessage(
    var alert: AlphaImAlertDialogBean? = null,
    var conditions: AlphaImConditions? = null
) : AlphaBaseImMessage(TYPE) {
    companion object {
        const val TYPE = 38
    }
}
