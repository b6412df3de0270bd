/*
 * Keeps one shared ResultListUiStatus in LiveData and drives the result page's loading, empty,
 * error and violation states through it. Every status method funnels into refreshListPageUi, which
 * edits that same object and then reassigns it so observers fire. preSearch and endSearch also
 * start and stop fetch tracing for the given type.
 */
package com.lorvodex.lanbevio.store.result.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorvodex.lanbevio.store.viewmodel.SearchBaseViewModel

import app.apm.trace.PageTraceReporter

abstract class SearchResultBaseModel(application: Application) : SearchBaseViewModel(application) {

    @JvmField
    val listPageUiStatus = MutableLiveData<ResultListUiStatus>()

    init {
        // Seeded here so that the safe-call writes in refreshListPageUi have an object to edit;
        // with a null value they would all be skipped.
        listPageUiStatus.value = ResultListUiStatus()
    }

    open fun endSearch(type: String) {
        PageTraceReporter.INSTANCE.stopFetchData(type)
        refreshListPageUi("end_global_loading")
    }

    fun getObservablePageUiStatus(): MutableLiveData<ResultListUiStatus> {
        return listPageUiStatus
    }

    open fun preSearch(type: String, searchId: String) {
        PageTraceReporter.INSTANCE.startFetchData(type, searchId)
        refreshListPageUi("start_global_loading")
    }

    fun refreshListPageUi(uiType: String, extraWords: String = "", filter: Boolean = false) {
        listPageUiStatus.value?.refreshUiType = uiType
        listPageUiStatus.value?.extraWords = extraWords
        listPageUiStatus.value?.isFilter = filter
        // Reassigning the same edited instance is what notifies observers, and as a LiveData
        // setValue it must run on the main thread.
        listPageUiStatus.value = listPageUiStatus.value
    }

    fun showEmptyStatus(isFiltered: Boolean) {
        refreshListPageUi("listdata_empty", filter = isFiltered)
    }

    override fun showNetErrorStatus() {
        refreshListPageUi("net_error")
    }

    fun showTeenagerEmptyStatus() {
        refreshListPageUi("teenager_empty")
    }

    fun showViolationStatus(message: String) {
        refreshListPageUi("violation_empty", message)
    }
}
