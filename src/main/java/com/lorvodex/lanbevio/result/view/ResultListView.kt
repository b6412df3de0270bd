/*
 * Declares the calls made on a result list page while its data loads. It holds no logic itself.
 */
package com.lorvodex.lanbevio.result.view

/** What a search result list page shows of its loading: status views, loading and paging. */
interface ResultListView {
    fun showRefreshing()
    fun onLoadEnd()
    /**
     * With the Kotlin defaults, callers may pass only status: extraWords defaults to an empty
     * string and cancelable to false.
     */
    fun showStatus(status: Int, extraWords: String = "", cancelable: Boolean = false)
    fun showEmptyOrError(cancelable: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showEmpty(cancelable: Boolean)
    fun showViolation(violationStr: String)
    fun onLoadMoreFinished()
    fun onLoadMoreError()
}
