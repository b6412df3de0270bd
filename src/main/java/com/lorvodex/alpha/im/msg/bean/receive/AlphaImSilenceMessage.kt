/*
 * The type is fixed at 29. target is empty and operatorType is 0 when the JSON leaves them out.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** A user was silenced in the room (message type 29); operatorType 2 asks the host to warn target. */
class AlphaImSilenceMessage(
    @SerializedName("operator_type") var operatorType: Int = 0,
    var target: String = ""
) : AlphaBaseImMessage(TYPE) {
    companion object {
        const val TYPE = 29
    }
}
