/*
 * Passes a room reset on to AccountHolder's shared instance and keeps no state of its own.
 */
package app.module.alpha.data.provider

import app.alpha.admin.AccountHolder

/**
 * The current live room's data as the room's parts read it (AccountHolder): resetState() drops
 * the room's state when the viewer slides on, before the next room is entered.
 */
class AlphaDataProvider {
    fun resetState() {
        AccountHolder.INSTANCE.resetRoomState()
    }
}
