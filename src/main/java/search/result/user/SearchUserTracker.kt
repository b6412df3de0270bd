/*
 * Sends the user results tab's tracking events, each built on one base: the users target, the
 * search result page and the search fields read from SearchResultInfo when the event is sent. Page
 * view and page end are paired through the shown flag, driven by onShow, onHide or tab changes.
 * Impressions come from checkRecyclerViewExposure, which runs when the list attached by
 * startListen stops scrolling or a screenshot is taken. They are sent once per user per search id.
 * Row clicks and follow changes go straight through trackUser with the row's position.
 */
package search.result.user

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.track.event.model.ActionType
import app.track.event.model.PageType
import app.track.event.model.TargetType
import app.track.event.model.TrackEventBuilder
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import lanbevio.search.model.SearchUser
import search.result.page.ResultType

/**
 * Tracks the user results tab: page view and page end while the tab shows, one impression per
 * user row as it scrolls into view, and the clicks and follow actions on a row. Keyword, word
 * source and search id are read from the info provider at each event.
 */
class SearchUserTracker(private val searchInfo: SearchResultInfo) {

    private var recyclerView: RecyclerView? = null
    /**
     * Keys are the search id and user id joined by a slash, so the same user is exposed again
     * under a new search; nothing here clears the set.
     */
    private val exposedIds = HashSet<String>()
    /**
     * Prevents a second page view without a page end in between, and the reverse.
     */
    private var shown = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state triggers a check, so rows passed over mid-fling get no
            // impression.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) checkRecyclerViewExposure()
        }
    }

    fun startListen(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun onDetach() {
        recyclerView?.removeOnScrollListener(scrollListener)
        // With the list dropped, exposure checks return at once until startListen is called again.
        recyclerView = null
    }

    fun onShow() {
        if (shown) return
        shown = true
        event(ActionType.pageview)
    }

    fun onHide() {
        if (!shown) return
        shown = false
        event(ActionType.page_end)
    }

    /** Leaving the users tab ends its page; coming back to it starts a new one. */
    fun onTabChanged(tab: ResultType) {
        if (tab == ResultType.RESULT_USER) onShow() else onHide()
    }

    fun exposeWithScreenshot(activity: Activity) {
        event(ActionType.take_screenshot)
        // Counts the rows visible when the screenshot is taken; rows already exposed are skipped.
        checkRecyclerViewExposure()
    }

    /** Sends an impression for each user row now on screen that has not had one in this search. */
    fun checkRecyclerViewExposure() {
        val rv = recyclerView ?: return
        val items = (rv.adapter as? MultiTypeAdapter)?.items ?: return
        val manager = rv.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // With no visible row the position is -1, which would otherwise start the loop at a
        // negative index.
        if (first < 0) return
        // Clamped to the last index of the items, e.g. first 3 and last 9 with 8 items loops over
        // 3..7.
        for (position in first..minOf(last, items.size - 1)) {
            // Rows of other types are skipped but still count toward positions.
            val user = items[position] as? SearchUser ?: continue
            // add returns false for a key already present, which blocks a second impression.
            if (exposedIds.add(searchInfo.searchId + "/" + user.id)) {
                trackUser(user, position, ActionType.impression)
            }
        }
    }

    fun trackUserClick(user: SearchUser, position: Int, action: ActionType) = trackUser(user, position, action)

    /**
     * The row position is not known here, so -1 is passed and recorded as position 0.
     */
    fun onFollowSuccess(user: SearchUser) = trackUser(user, -1, ActionType.follow_api)

    fun trackUserRecAction(user: SearchUser, position: Int, isImpression: Boolean) =
            trackUser(user, position, if (isImpression) ActionType.impression else ActionType.click)

    /** follow: the new state; success: the request has come back. */
    fun trackUserFollowStatus(user: SearchUser, position: Int, follow: Boolean, success: Boolean) {
        // follow and success both true give follow_api; both false give unfollow.
        val action = if (follow) {
            if (success) ActionType.follow_api else ActionType.follow
        } else {
            if (success) ActionType.unfollow_api else ActionType.unfollow
        }
        trackUser(user, position, action)
    }

    /**
     * Positions are recorded one-based: row 0 is sent as 1.
     */
    private fun trackUser(user: SearchUser, position: Int, action: ActionType) {
        builder(action)
                .withUser { userId(user.id) }
                .withIndex { objectPosition(position + 1) }
                .track()
    }

    private fun event(action: ActionType) = builder(action).track()

    /**
     * A new builder for each event, so keyword, search id, word source and refer page are whatever
     * SearchResultInfo holds at that moment.
     */
    private fun builder(action: ActionType): TrackEventBuilder = TrackEventBuilder()
            .withEvent {
                action(action)
                targetType(TargetType.search_result_users_target)
            }
            .withPage { setPageInstance(PageType.search_result) }
            .withSearchTarget {
                keyword(searchInfo.keyword)
                searchId(searchInfo.searchId)
                searchWordFrom(searchInfo.searchFilter)
                referPage(searchInfo.referPage)
            }

    companion object {
        @JvmField val ACTION_CLICK_USER = ActionType.click
        @JvmField val ACTION_FOLLOW = ActionType.follow
        @JvmField val ACTION_UNFOLLOW = ActionType.unfollow_attempt
        @JvmField val ACTION_UNFOLLOW_CONFIRM = ActionType.unfollow_confirm
        @JvmField val ACTION_UNFOLLOW_CANCEL = ActionType.unfollow_cancel
        @JvmField val ACTION_UNFOLLOW_SUCCESS = ActionType.unfollow_api
    }
}
