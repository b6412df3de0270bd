/*
 * Returns the given nickname when it has text, and otherwise the anonymous name from the app's
 * string resources. Each is paired with a flag that says which one it is.
 */
package lib.core.alpha.user.anonymous

import com.lorvodex.alpha.R
import com.lorvodex.utils.XYUtilsCenter

/**
 * The name a live room shows for a user: a viewer who hides their identity comes without a
 * nickname and is shown under the anonymous name instead.
 */
object AnonymousNameHelper {

    /** The name to show, and whether it is the anonymous one. */
    @JvmStatic
    fun resolveDisplayName(nickname: String?, userId: String?): Pair<String, Boolean> =
        if (nickname.isNullOrBlank()) {
            // The name is read from the app's resources, so it follows the app's current language.
            Pair(XYUtilsCenter.getApp().getString(R.string.alpha_anonymous_user_name), true)
        } else {
            Pair(nickname, false)
        }
}
