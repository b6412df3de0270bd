/*
 * Builds a small JSON text from the current user id and session key, and returns null when there
 * is no session key.
 */
package lib.common.alpha.util

import account.AccountManager
import app.alpha.admin.AccountHolder

/** The extra info the host's stream carries to the RTC server: who pushes, in which session. */
object PageDelegate {
    fun getExtraInfo(): String? {
        val sessionKey = AccountHolder.INSTANCE.getSessionKey()
        if (sessionKey.isNullOrEmpty()) {
            return null
        }
        // For user id 42 and session abc this gives {"user_id":"42","session":"abc"}.
        return "{\"user_id\":\"${AccountManager.getUserInfo().userid}\",\"session\":\"$sessionKey\"}"
    }
}
