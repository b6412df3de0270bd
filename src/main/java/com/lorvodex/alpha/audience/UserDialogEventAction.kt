/*
 * Posts a "com.lorvodex.xhs.user.dialog" event on the EventBus with the given user id under the
 * key "user_id".
 */
package com.lorvodex.alpha.audience

import android.os.Bundle
import app.core.comm.event.EventBus
import com.lorvodex.android.xhscomm.event.Event

object UserDialogEventAction : (String) -> Unit {
    override fun invoke(userId: String) {
        val bundle = Bundle().apply {
            putString("user_id", userId)
        }
        EventBus.post(Event("com.lorvodex.xhs.user.dialog", bundle))
    }
}
