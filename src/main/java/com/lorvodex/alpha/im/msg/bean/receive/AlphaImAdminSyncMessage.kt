/*
 * Gson reads sync_info into SyncInfo. The type is fixed at 72 through the base constructor.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** An admin changed the room's settings (message type 72); syncInfo carries the new notice. */
class AlphaImAdminSyncMessage(@SerializedName("sync_info") var syncInfo: SyncInfo? = null) : AlphaBaseImMessage(TYPE) {

    /**
     * notice is empty when the JSON has none.
     */
    data class SyncInfo(val notice: String = "")

    companion object {
        const val TYPE = 72
    }
}
