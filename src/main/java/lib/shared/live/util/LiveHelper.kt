/*
 * Small entry points for live features: opening an audience room by route, and reading follow
 * status.
 */
package lib.shared.live.util

import android.content.Context
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.pages.Pages
import lib.core.live.utils.FollowStatusUtils

/** Opens a live room through its deep link; reads follow status strings. */
object LiveHelper {
    fun openLiveRoom(activity: Context, roomId: String, source: String) {
        // The room id and source go into the route as query parameters, and the router opens it
        // from the given context.
        Routers.build(Pages.buildUrl("xhsdiscover://live_audience", "room_id" to roomId, "source" to source)).open(activity)
    }

    fun isFollowed(fstatus: String?): Boolean = FollowStatusUtils.isFollowed(fstatus)
}
