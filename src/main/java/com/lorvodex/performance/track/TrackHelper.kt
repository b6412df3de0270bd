/*
 * Holds the four load-state codes that a paged list is given, with static getters that return the
 * same numbers to callers that want a call instead of a constant.
 */
package com.lorvodex.performance.track

/**
 * The load states of a paged list (LoadMoreRecycleView.setLoadStatus): the first page is shown,
 * another page was added, a page is loading, or the last page was reached.
 */
class TrackHelper {
    companion object {
        const val PAGE_FIRST = 1
        const val PAGE_LOAD_MORE = 2
        const val LOADING = 3
        const val PAGE_END = 4

        @JvmStatic
        fun pageFirst() = PAGE_FIRST

        @JvmStatic
        fun pageLoadMore() = PAGE_LOAD_MORE

        @JvmStatic
        fun loadingState() = LOADING

        @JvmStatic
        fun pageEnd() = PAGE_END
    }
}
