/*
 * Fetches the hot places on the io scheduler and reads the saved history as each response arrives,
 * so the history is current as of that response.
 */
package lanbevio.poi.hot.repo

import app.core.platform.thread.SchedulerProvider
import app.modules.search.model.AlphaLogger
import com.lorvodex.lanbevio.search.net.LanbevioServices
import com.lorvodex.net.api.XhsApi
import lanbevio.search.core.SearchHistoryManager
import nearby.search.model.SearchItem

/**
 * The nearby search's start page: the places searched before (newest first, kept under
 * "nearby_search_history") and the hot places around, each as a section; an empty section is left out.
 */
class PoiHotRepository {
    fun loadTrendingPageData(): io.reactivex.Observable<List<Any>> =
        XhsApi.getEdithApi(LanbevioServices::class.java).getLocalFeedHotPoi()
            .subscribeOn(SchedulerProvider.io())
            .map { hot ->
                val history = SearchHistoryManager.instance.getHistoryStore("nearby_search_history").historyTags
                // History comes first and hot places second, neither marked as an impression. With
                // no history only the hot section is emitted, and with neither the list is empty.
                listOf(AlphaLogger(history.map { SearchItem(it, true, false) }, true),
                    AlphaLogger(hot.map { SearchItem(it, false, false) }, false))
                    .filter { it.items.isNotEmpty() }
            }
}
