/*
 * Hosts a search result list page on top of a FrameLayout: it inflates a shared list layout,
 * forwards status changes to an empty/error view and to the list's load status, and reports paging
 * events. Subclasses supply onPageEnd and onScrollDirection, which the scroll listener reaches
 * through checkLoadMore on each scroll once attachScrollListener has added it. startPage stores
 * the watched adapter position and clears hasEnd; onLoadEnd sets hasEnd again. The list and status
 * views are reached through null-checked calls, which have no effect before inflateContent adds
 * the layout.
 */
package com.lorvodex.lanbevio.store.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.result.view.ResultListView
import lanbevio.filter.widget.GlobalLoadingView as LanbevioGlobalLoadingView
import com.lorvodex.performance.track.TrackHelper
import com.lorvodex.tracker.event.CustomEventCenter
import app.core.apm.track.ApmEventType as CustomEventType
import kotlinx.android.synthetic.main.lanbevio_result_common_list_content.view.*
import java.util.concurrent.CopyOnWriteArraySet

@SuppressLint("ViewConstructor")
abstract class ResultContainerPage(context: Context) : FrameLayout(context), ResultListView {
    /**
     * Created on first use. The context must be an Activity, otherwise the cast fails the first
     * time any global loading method runs.
     */
    private val mGlobalLoading by lazy {
        LanbevioGlobalLoadingView(context as Activity, true)
    }
    val noPosition = -1
    /**
     * Stays at noPosition until startPage sets it, and while it does checkLoadMore returns without
     * calling either subclass hook.
     */
    var position = noPosition
    var hasEnd = false
    /**
     * Holds the last-item positions that trackPaging has already reported, so each position is
     * reported at most once until clearReported empties the set.
     */
    val reportedPositions = CopyOnWriteArraySet<Int>()
    fun resetStatus() {
        hideStatus()
    }

    /**
     * Kept as a field so that attachScrollListener registers this one listener object.
     */
    val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkLoadMore(recyclerView, dy)
        }
    }

    fun inflateContent() {
        LayoutInflater.from(context).inflate(R.layout.lanbevio_result_common_list_content, this)
    }

    open fun getPageView(): ResultContainerPage = this

    fun attachScrollListener() {
        mSearchResultListContentTRv?.addOnScrollListener(rvScrollListener)
        mSearchResultListContentTRv?.setLoadStatus(6)
    }

    abstract fun onPageEnd()

    abstract fun onScrollDirection(up: Boolean)

    open fun checkLoadMore(recyclerView: RecyclerView, dy: Int) {
        // Locks on the page itself, so concurrent checks cannot interleave on the same page.
        synchronized(this) {
            if (position == noPosition) {
                return
            }
            val item = recyclerView.findViewHolderForAdapterPosition(position)
            // When no view holder exists for the position, top becomes Int.MAX_VALUE, so the check
            // below always chooses onScrollDirection.
            val top = if (item == null) {
                Int.MAX_VALUE
            } else {
                -item.itemView.top
            }
            // top is the item's negated top edge. With the item top at 120, top is -120 and
            // onPageEnd runs; with it at -30, top is 30 and onScrollDirection runs, with up true
            // when dy is negative.
            if (top <= 0) {
                onPageEnd()
            } else {
                onScrollDirection(dy < 0)
            }
        }
    }

    override fun showRefreshing() {
        showStatus(11)
    }

    fun startPage(pos: Int) {
        // Clears the old status and resets the load status before the new position is stored and
        // hasEnd is cleared.
        hideStatus()
        mSearchResultListContentTRv?.setLoadStatus(TrackHelper.pageFirst())
        position = pos
        hasEnd = false
    }

    open fun scrollToPosition(index: Int) {
        mSearchResultListContentTRv?.scrollToPosition(index)
    }

    override fun onLoadEnd() {
        hasEnd = true
        mSearchResultListContentTRv?.setLoadStatus(TrackHelper.pageEnd())
    }

    open fun getApmPageType(): String {
        return ""
    }

    fun showGlobalLoading() {
        mGlobalLoading.show(false)
    }

    fun hideGlobalLoading() {
        mGlobalLoading.hide(false)
    }

    fun dismissGlobalLoading() {
        mGlobalLoading.removeFromActivity()
    }

    override fun showStatus(status: Int, extraWords: String, cancelable: Boolean) {
        // Only statuses 8, 10, 11 and 12 reach the empty/error view; only 10 passes cancelable and
        // only 12 passes extraWords.
        when (status) {
            8 -> mResultListEmptyOrNetErrorView?.showStatus(8, "", false)
            10 -> mResultListEmptyOrNetErrorView?.showStatus(10, "", cancelable)
            11 -> mResultListEmptyOrNetErrorView?.showStatus(11, "", false)
            12 -> mResultListEmptyOrNetErrorView?.showStatus(12, extraWords, false)
            else -> {
            }
        }
        // Runs for every status, including values that the when above ignores.
        mSearchResultListContentTRv?.showLoadStatus(TrackHelper.pageFirst())
    }

    override fun showEmptyOrError(cancelable: Boolean) {
        showStatus(10, cancelable = cancelable)
    }

    /**
     * showLoading shows the global loading view through showGlobalLoading.
     */
    override fun showLoading() {
        showGlobalLoading()
    }

    override fun hideLoading() {
        // Removes the loading view from the activity, whereas hideGlobalLoading only hides it.
        dismissGlobalLoading()
    }

    override fun showEmpty(cancelable: Boolean) {
        showStatus(8)
    }

    open fun hideStatus() {
        mResultListEmptyOrNetErrorView?.hide()
    }

    override fun showViolation(violationStr: String) {
        showStatus(12, violationStr)
    }

    override fun onLoadMoreFinished() {
        mSearchResultListContentTRv?.setLoadStatus(TrackHelper.pageLoadMore())
    }

    override fun onLoadMoreError() {
        mSearchResultListContentTRv?.showLoadStatus(TrackHelper.pageLoadMore())
    }

    fun clearReported() {
        reportedPositions.clear()
    }

    // Reports a paging event once when the last item of the list becomes visible.
    fun trackPaging(type: String) {
        // "user" is handled only with a LinearLayoutManager and any other type only with a
        // StaggeredGridLayoutManager; any other layout manager reports nothing.
        if (type == "user") {
            if (mSearchResultListContentTRv == null) {
                return
            }
            val layoutManager = mSearchResultListContentTRv?.layoutManager ?: return
            if (layoutManager is LinearLayoutManager) {
                val layoutManagerPosition = (mSearchResultListContentTRv?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Throws if the list has no adapter.
                val itemCount = mSearchResultListContentTRv?.adapter!!.itemCount
                // With 20 items and the last visible position at 19, the first call reports and
                // records 19, and later calls with 19 are skipped.
                if (layoutManagerPosition == itemCount - 1 && !reportedPositions.contains(layoutManagerPosition)) {
                    reportedPositions.add(layoutManagerPosition)
                    val event = CustomEventCenter()
                    event.setEventName(CustomEventType.CUSTOM_EVENT_TRACE)
                    val extraBuilder = CustomEventCenter.ExtraBuilder()
                    extraBuilder.setPageName(
                            String.format("Android_manual_paging_tracker_search_${type}_result_page")
                    )
                    event.setExtraBuilder(extraBuilder)
                    event.reportEvent()
                }
            }
        } else {
            if (mSearchResultListContentTRv == null) {
                return
            }
            val layoutManager = mSearchResultListContentTRv?.layoutManager ?: return
            if (layoutManager is StaggeredGridLayoutManager) {
                val lastPositions = IntArray(2)
                (mSearchResultListContentTRv?.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(lastPositions)
                val lastVisibleItem = lastPositions[0]
                val itemCount = mSearchResultListContentTRv?.adapter!!.itemCount
                // Uses the same once-per-position rule as the linear branch, applied to the first
                // span's last visible item.
                if (lastVisibleItem == itemCount - 1 && !reportedPositions.contains(lastVisibleItem)) {
                    reportedPositions.add(lastVisibleItem)
                    val event = CustomEventCenter()
                    event.setEventName(CustomEventType.CUSTOM_EVENT_TRACE)
                    val extraBuilder = CustomEventCenter.ExtraBuilder()
                    extraBuilder.setPageName(
                            String.format("Android_manual_paging_tracker_search_${type}_result_page")
                    )
                    event.setExtraBuilder(extraBuilder)
                    event.reportEvent()
                }
            }
        }
    }
}
