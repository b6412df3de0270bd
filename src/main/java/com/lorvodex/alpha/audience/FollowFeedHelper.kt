/*
 * Reads whether the room should return to the follow feed on leaving, and performs that return by
 * routing to the feed before the caller's own exit runs.
 */
package com.lorvodex.alpha.audience

import android.app.Activity
import android.content.Intent
import com.lorvodex.android.xhscomm.router.Routers

/**
 * The audience room opened from the follow feed: whether leaving goes back to the feed (the link
 * says so with "back_to_feed"), and the way back (the feed opens, then the room finishes).
 */
object FollowFeedHelper {
    private const val FOLLOW_FEED = "xhsdiscover://follow_feed"

    /**
     * Either an intent extra or the link's query flag turns it on; the query value must read
     * exactly true.
     */
    @JvmStatic
    fun checkFromFeed(activity: Activity, intent: Intent): Boolean =
        intent.getBooleanExtra("back_to_feed", false) || intent.data?.getQueryParameter("back_to_feed") == "true"

    @JvmStatic
    fun backToFeed(activity: Activity, onBack: () -> Unit) {
        // The route opens first, while the activity can still start it; onBack runs only after.
        Routers.build(FOLLOW_FEED).open(activity)
        onBack()
    }
}
