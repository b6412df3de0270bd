/*
 * Tells from the API's follow status string whether the signed-in user follows.
 */
package lib.core.live.utils

/** Follow status strings of the API: "follows" and "both" mean the signed-in user follows. */
object FollowStatusUtils {
    fun isFollowed(fstatus: String?): Boolean = fstatus == "follows" || fstatus == "both"
}
