/*
 * Reports tracking events for the goods filter on the search result page: page view and page end,
 * option impressions, filter updates and resets. Each method builds one TrackEventBuilder, passes
 * an event object that sets the action, fills page and search-target fields from the shared data
 * source and the current session, then calls track. setTrackDataHelper must run before any report,
 * and pageStartTime pairs each page view with its page end.
 */
package app.search.goodsfilter.track

import com.lorvodex.lanbevio.store.result.viewmodel.helper.SearchFilterHelper
import lanbevio.search.core.SessionManager
import app.track.event.model.TrackEventBuilder
import exposure.ExposureTracker
import search.brandzone.track.SearchTracker
import search.brandzone.track.TrackBuilder
import search.helpers.ErrorReporter
import app.track.event.model.AdEndType
import app.track.event.model.PageType as TrackPageIds

/**
 * <b>类名称：</b>GoodsFilterTracker<br>
 *
 */
class GoodsFilterTracker {
    /**
     * Zero means no page view is open; otherwise it holds the millisecond timestamp set by
     * trackPageView.
     */
    private var pageStartTime: Long = 0
    /**
     * Supplies the source, group id, filter info, page id and tag groups for every event, and is
     * set through setTrackDataHelper.
     */
    private lateinit var dataHelper: RightFilterDataSource
    /**
     * Only stopped in dispose, which does nothing while it is null.
     */
    private var disposable: ExposureTracker<Any>? = null

    companion object {
        // Action types accepted by trackFilterUpdate
        val BLANK_CLICK_TYPE: String = "1"
        val CLICK_FILTER_TYPE: String = "2"
        val SLIDE_RIGHT_TYPE: String = "3"
    }

    fun setTrackDataHelper(trackDataHelper: RightFilterDataSource) {
        this.dataHelper = trackDataHelper
    }

    fun trackPageView() {
        // Skips when no data source is set, or when a page view is already open, so repeated calls
        // before trackPageEnd report only one view.
        if (!::dataHelper.isInitialized || pageStartTime != 0L) return
        ErrorReporter.logMessage("goods filter track page view")
        pageStartTime = System.currentTimeMillis()
        TrackEventBuilder().run {
            withEvent(PageViewEvent)
            withPage {
                setSource(dataHelper.source)
                setPageInstance(TrackPageIds.search_result_goods)
            }
            withSearchTarget {
                setGroupId(this@GoodsFilterTracker.dataHelper.groupId)
                setSearchWordFrom(SearchTracker.toSearchWordFrom(this@GoodsFilterTracker.dataHelper.filterInfo))
                setSessionId(SessionManager.sessionId)
                setGoodsSort(TrackBuilder.toGoodsSort(dataHelper.pageId))
            }
            track()
        }
    }

    fun trackPageEnd() {
        // Skips unless a page view is open, so an end is reported only after a matching view.
        if (!::dataHelper.isInitialized || pageStartTime == 0L) return
        ErrorReporter.logMessage("goods filter track page end")
        TrackEventBuilder().run {
            withEvent(PageEndEvent)
            withPage {
                setPageInstance(TrackPageIds.search_result_goods)
                setSource(dataHelper.source)
                // Elapsed milliseconds since the view; for example, a start of 1000 and a current
                // time of 4500 give 3500.
                setDuration((System.currentTimeMillis() - pageStartTime).toInt())
            }
            withSearchTarget {
                setSessionId(SessionManager.sessionId)
                setGroupId(dataHelper.groupId)
                setSearchWordFrom(SearchTracker.toSearchWordFrom(dataHelper.filterInfo))
            }
            track()
        }
        // Clearing the start time lets the next trackPageView report again.
        pageStartTime = 0
    }

    /**
     * filterOptions is passed through unchanged as the impression's filter options.
     */
    fun trackFilterOptions(filterOptions: String) {
        if (!::dataHelper.isInitialized) return
        TrackEventBuilder().run {
            withPage {
                setPageInstance(TrackPageIds.search_result_goods)
                setPageInstance(TrackPageIds.search_result_goods)
                setSource(dataHelper.source)
            }
            withSearchTarget {
                setSessionId(SessionManager.sessionId)
                setGroupId(dataHelper.groupId)
                setSearchWordFrom(SearchTracker.toSearchWordFrom(dataHelper.filterInfo))
                setFilterOptions(filterOptions)
            }
            withEvent(ImpressionEvent)
            track()
        }
    }

    /**
     * Expects one of the companion codes; dataHelper is read without the isInitialized guard, so
     * setTrackDataHelper must run first.
     */
    fun trackFilterUpdate(actionType: String) {
        this.let {
            TrackEventBuilder().run {
                // Maps the code to an end type; for example, "3" gives
                // update_filter_by_slide_to_right, and any other string gives UNRECOGNIZED.
                withEvent(FilterDoneEvent(when (actionType) {
                    BLANK_CLICK_TYPE -> AdEndType.update_filter_by_click_blank_space
                    CLICK_FILTER_TYPE -> AdEndType.update_filter_by_click_filter
                    SLIDE_RIGHT_TYPE -> AdEndType.update_filter_by_slide_to_right
                    else -> AdEndType.UNRECOGNIZED
                }))
                withPage {
                    setSource(dataHelper.source)
                    setPageInstance(TrackPageIds.search_result_goods)
                }
                withSearchTarget {
                    setGroupId(dataHelper.groupId)
                    setSearchWordFrom(SearchTracker.toSearchWordFrom(dataHelper.filterInfo))
                    setSessionId(SessionManager.sessionId)
                    setGoodsSort(TrackBuilder.toGoodsSort(dataHelper.pageId))
                    // The current filter state is sent as a one-element list built from the tag
                    // groups.
                    addAllFilterParams(listOf(SearchFilterHelper.buildGoodsFilterParams(dataHelper.tagGroups)))
                }
                track()
            }
        }
    }

    /**
     * Sends the same fields as trackFilterUpdate, but with a reset event, and likewise needs
     * setTrackDataHelper to have run.
     */
    fun trackFilterReset() {
        this.let {
            TrackEventBuilder().run {
                withEvent(ResetFilterEvent)
                withPage {
                    setSource(dataHelper.source)
                    setPageInstance(TrackPageIds.search_result_goods)
                }
                withSearchTarget {
                    setGroupId(dataHelper.groupId)
                    setSearchWordFrom(SearchTracker.toSearchWordFrom(dataHelper.filterInfo))
                    setSessionId(SessionManager.sessionId)
                    setGoodsSort(TrackBuilder.toGoodsSort(dataHelper.pageId))
                    addAllFilterParams(listOf(SearchFilterHelper.buildGoodsFilterParams(dataHelper.tagGroups)))
                }
                track()
            }
        }
    }

    fun dispose() {
        disposable?.stop()
    }
}
