package lib.shared.search.store.result.goods.ui

import com.lorvodex.lanbevio.result.view.ResultListView
import com.lorvodex.lanbevio.store.result.viewmodel.ResultListUiStatus

/** Shows a result list's UI status (SearchResultBaseModel.refreshListPageUi) on its view. */
object UiStatusRenderer {
    fun render(view: ResultListView, status: ResultListUiStatus) {
        when (status.refreshUiType) {
            "start_global_loading" -> view.showLoading()
            "end_global_loading" -> view.hideLoading()
            // 10 is the status view's empty panel, 8 its network error panel
            "listdata_empty" -> view.showEmptyOrError(status.isFilter)
            "net_error" -> view.showEmpty(status.isFilter)
            "violation_empty" -> view.showViolation(status.extraWords)
            // 11 is the teenager mode panel
            "teenager_empty" -> view.showStatus(11)
            "end_loading_load_more" -> view.onLoadMoreFinished()
            "load_end" -> view.onLoadEnd()
        }
    }
}
