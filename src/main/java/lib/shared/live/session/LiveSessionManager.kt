/*
 * Ends the viewer's live session by having AccountHolder reset its room state.
 */
package lib.shared.live.session

import app.alpha.admin.AccountHolder

/** The viewer's live session: release() drops the room state kept for it (AccountHolder). */
object LiveSessionManager {
    @JvmStatic
    fun release() {
        AccountHolder.INSTANCE.resetRoomState()
    }
}
