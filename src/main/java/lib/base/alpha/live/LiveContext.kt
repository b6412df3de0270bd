/*
 * Each call reads the holders again. currentUserId turns a null user id into an empty string.
 */
package lib.base.alpha.live

import account.AccountManager
import app.alpha.admin.AccountHolder

/** The live room the app is in now, and who is signed in. */
object LiveContext {
    fun currentRoomId(): Long = AccountHolder.INSTANCE.getRoomId()

    fun currentUserId(): String = AccountManager.getUserInfo().userid ?: ""
}
