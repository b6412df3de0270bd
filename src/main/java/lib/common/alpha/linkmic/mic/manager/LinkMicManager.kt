/*
 * Ties the link-mic entrance to the shared push-ready LiveData between attach and onDetach. The
 * link-mic switch is read only when push-ready changes, so enabling it afterwards shows nothing
 * until the value changes again.
 */
package lib.common.alpha.linkmic.mic.manager

import android.content.Context
import androidx.lifecycle.Observer
import app.alpha.linkmic.event.LinkmicEventManager
import app.alpha.room.im.message.RoomMessageModel
import lib.common.alpha.linkmic.LinkMicSettings
import lib.common.alpha.linkmic.mic.rtc.GiftRepository

/**
 * The host side of link-mic: once the host's stream pushes and link-mic is on in the host settings,
 * the link-mic entrance is shown (with its red point when the live was recovered, as guests may be
 * waiting). onDetach stops listening.
 */
class LinkMicManager(private val recoverLive: Boolean, val pusher: GiftRepository) {
    var room: RoomMessageModel? = null
        private set

    /**
     * A false value does nothing, so this observer never hides the entrance.
     */
    private val pushObserver = Observer<Boolean> { ready ->
        if (ready == true && LinkMicSettings.isLinkMicEnabled) {
            LinkmicEventManager.instance.setMoreEntranceVisible(true)
            LinkmicEventManager.instance.setRedPointVisible(recoverLive)
        }
    }

    fun attach(room: RoomMessageModel, context: Context) {
        this.room = room
        // observeForever must run on the main thread and delivers the current value at once, so
        // attaching after the push already went ready still shows the entrance.
        LinkMicSettings.getPushReady().observeForever(pushObserver)
    }

    fun onDetach() {
        // The observer is removed before the reset, so it never hears the false. The reset keeps a
        // later attach from seeing this room's stale ready state.
        LinkMicSettings.getPushReady().removeObserver(pushObserver)
        LinkMicSettings.getPushReady().value = false
        room = null
    }
}
