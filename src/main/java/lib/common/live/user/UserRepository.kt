/*
 * Writes two cookies for the app's web host through CookieManager, and flush persists them to
 * storage right away.
 */
package lib.common.live.user

import android.webkit.CookieManager

/**
 * The signed-in user as the live room's web pages see it: updateUser puts the user id and session
 * token into the web cookies of the app's site, so a page opened next (the host's task page) knows
 * who is signed in.
 */
object UserRepository {
    const val WEB_HOST = "https://www.lanbevio.com"

    fun updateUser(userId: String, token: String) {
        val cookies = CookieManager.getInstance()
        cookies.setAcceptCookie(true)
        // path=/ makes each cookie apply to every path on the host.
        cookies.setCookie(WEB_HOST, "user_id=$userId; path=/")
        cookies.setCookie(WEB_HOST, "session=$token; path=/")
        cookies.flush()
    }
}
