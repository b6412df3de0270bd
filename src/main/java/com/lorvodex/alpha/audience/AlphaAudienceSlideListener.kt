/*
 * Handles the slide page view's callbacks on the audience screen by acting on the activity's
 * views, navigation and follow tracking. Page switches scroll smoothly. Opening another room
 * closes the swipe layout, pauses every page, routes to the room's deeplink and then closes a
 * session. resetLiveViews resets the pages, a data provider, the end view and the events view
 * together.
 */
package com.lorvodex.alpha.audience

import app.alpha.admin.AccountHolder
import app.module.alpha.tracking.UserResultLinker
import app.module.alpha.utils.PageSlideState
import android.view.View
import com.lorvodex.alpha.ui.events.AlphaEventsView
import lib.common.alpha.utils.hideView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.LiveFeedInfo
import com.lorvodex.alpha.end.AlphaAudienceEndView
import com.lorvodex.alpha.ui.AlphaSlidePageView
import com.lorvodex.alpha.widget.common.SlideSwipeLayout
import com.lorvodex.android.xhscomm.router.Routers

class AlphaAudienceSlideListener(private val pageView: AlphaSlidePageView, private val activity: AlphaAudienceActivity) : AlphaSlidePageView.PageListener {
    override fun onPageReleased() {
        // The swipe layout is only closed while PageSlideState is not locked.
        if (!PageSlideState.isLocked()) {
            activity.findViewById<SlideSwipeLayout>(R.id.swipeLayout).close()
        }
    }

    override fun switchPage(position: Int) {
        pageView.setPage(position, smoothScroll = true)
    }

    override fun openRoom(liveRoom: LiveFeedInfo) {
        activity.findViewById<SlideSwipeLayout>(R.id.swipeLayout).close()
        // All pages are paused before the route opens the new room.
        pageView.pauseAll()
        // The current room description from AccountHolder is passed on as "pre_source".
        Routers.build(liveRoom.deeplink).withString("pre_source", AccountHolder.instance.roomDescription)
                .open(pageView.context)
        // Calling AlphaSessionFactory() runs its invoke, so close acts on a newly built
        // AlphaSession.
        AlphaSessionFactory().close()
    }

    override fun onFollowChanged(liveRoom: LiveFeedInfo, followed: Boolean) {
        if (followed) {
            // Follow and unfollow are both reported with the room id and the user id.
            UserResultLinker.follow(liveRoom.roomId, liveRoom.userId)
        } else {
            UserResultLinker.unfollow(liveRoom.roomId, liveRoom.userId)
        }
    }

    override fun onExitRequested() {
        activity.finish()
    }

    override fun resetLiveViews() {
        pageView.resetAll()
        // As with the session, resetState runs on a fresh AlphaDataProvider from the factory's
        // invoke.
        AlphaDataProviderFactory().resetState()
        // Each lookup is null-safe. A liveEventLayout that is not an AlphaEventsView is left as it
        // is.
        activity.findViewById<AlphaAudienceEndView?>(R.id.endLiveView)?.resetView()
        (activity.findViewById<View>(R.id.liveEventLayout) as? AlphaEventsView)?.let { eventsView -> eventsView.hideView() }
    }
}
