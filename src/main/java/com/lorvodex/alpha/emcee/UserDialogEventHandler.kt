/*
 * Asks for the user dialog by posting an event on the EventBus whose bundle carries the user id
 * under "user_id".
 */
package com.lorvodex.alpha.emcee

import android.os.Bundle
import com.lorvodex.android.xhscomm.event.Event
import app.core.comm.event.EventBus

object UserDialogEventHandler : (String) -> Unit {
    override fun invoke(userId: String) {
        val bundle = Bundle().apply {
            putString("user_id", userId)
        }
        EventBus.post(Event("com.lorvodex.xhs.user.dialog", bundle))
    }
}
