/*
 * Holds a feed of live rooms and the index of the current one, and turns a mostly vertical fling
 * into a move to the next or previous room. A GestureDetector sees touches only while scrolling is
 * on, the view is not paused and the intercept callback returns false. A fling goes through
 * moveTo, which checks the feed bounds, updates the index and asks the PageListener to reset its
 * live views and open the target room. The visibility methods act only on the views passed to
 * setRoomLayout, so they do nothing before it is called.
 */
package com.lorvodex.alpha.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.lorvodex.alpha.bean.LiveFeedInfo
import com.lorvodex.alpha.end.AlphaAudienceEndView
import kotlin.math.abs

/**
 * The audience room's pages: the room's layout shows the current room of a feed of rooms, and a
 * vertical fling opens the next (up) or previous (down) room of the feed through the listener.
 * Scrolling stops while a panel is open (setScrollFlag) or while the intercept callback says so.
 */
class AlphaSlidePageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** What the room does when the pages change. */
    interface PageListener {
        fun onPageReleased()
        fun switchPage(position: Int)
        fun openRoom(liveRoom: LiveFeedInfo)
        fun onFollowChanged(liveRoom: LiveFeedInfo, followed: Boolean)
        fun onExitRequested()
        fun resetLiveViews()
    }

    private val feed = ArrayList<LiveFeedInfo>()
    private var index = 0
    private var scrollEnabled = true
    private var paused = false
    private var intercept: () -> Boolean = { false }
    private var listener: PageListener? = null
    private var roomLayout: View? = null
    private var roomParent: View? = null
    private var chatPanel: AlphaLiveChatPanel? = null
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling counts only when its vertical speed is larger than its horizontal one, so
            // velocityY 900 against velocityX 1200 is left to other handlers.
            if (abs(velocityY) <= abs(velocityX)) return false
            // Negative velocityY means the finger moved up, which opens the next room: from index
            // 2, an upward fling asks for 3 and a downward one for 1.
            return if (velocityY < 0) moveTo(index + 1) else moveTo(index - 1)
        }
    })

    fun setRoomLayout(room: View, parent: View) {
        roomLayout = room
        roomParent = parent
    }

    fun setChatPanel(panel: AlphaLiveChatPanel) {
        chatPanel = panel
    }

    fun setOnChangeListener(listener: PageListener) {
        this.listener = listener
    }

    fun setOnInterceptEventCallback(callback: () -> Boolean) {
        intercept = callback
    }

    fun setScrollFlag(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /** The feed of rooms; refresh replaces it, else the list is added. index is the current room. */
    fun updateList(refresh: Boolean, list: List<LiveFeedInfo>, index: Int) {
        if (refresh) feed.clear()
        feed.addAll(list)
        // An index outside the new feed keeps the old one: after a refresh to 3 rooms, index 5
        // leaves the current index unchanged.
        if (index in feed.indices) this.index = index
    }

    fun feedSize(): Int = feed.size

    fun currentIndex(): Int = index

    /** The current room was (re)loaded: its views are back in place. */
    fun refreshPage() {
        roomLayout?.visibility = View.VISIBLE
        roomParent?.visibility = View.VISIBLE
    }

    /** The live ended: its end view shows over the room. */
    fun showEndView(roomId: Long, source: String, endView: AlphaAudienceEndView) {
        endView.bind(roomId, source)
        endView.visibility = View.VISIBLE
        roomLayout?.visibility = View.GONE
    }

    /** Shows the feed's room at position as the current page (smoothScroll: the move may animate). */
    fun setPage(position: Int, smoothScroll: Boolean = false) {
        // Out-of-range positions are ignored, leaving the index and the views as they were.
        if (position !in feed.indices) return
        index = position
        if (smoothScroll) {
            // The room starts fully transparent and fades to opaque over 200 ms.
            roomParent?.alpha = 0f
            roomParent?.animate()?.alpha(1f)?.setDuration(200L)?.start()
        }
        refreshPage()
    }

    /** Pauses the pages while another room opens: the room's layout hides and paging stops. */
    fun pauseAll() {
        paused = true
        // INVISIBLE keeps the layout's space, so the page does not reflow while paused.
        roomLayout?.visibility = View.INVISIBLE
    }

    /** Back to the current room's page after a pause or a room change: visible, paging on. */
    fun resetAll() {
        paused = false
        scrollEnabled = true
        refreshPage()
    }

    fun isPaused(): Boolean = paused

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The detector also watches events on their way to children, but super decides
        // interception, so children still receive the touches.
        if (scrollEnabled && !paused && !intercept()) detector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While paging is allowed, the view consumes every touch that reaches it, so a fling that
        // starts on a non-clickable area is still seen.
        if (scrollEnabled && !paused && !intercept()) {
            detector.onTouchEvent(event)
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun moveTo(position: Int): Boolean {
        // A position past either end of the feed returns false and changes nothing, so flinging at
        // the first or last room has no effect.
        val target = feed.getOrNull(position) ?: return false
        index = position
        listener?.resetLiveViews()
        listener?.openRoom(target)
        return true
    }
}
