/*
 * The contract between the store goods presenter and its page. The presenter delivers rows through
 * paging callbacks, each with a new GoodsPageState, and also sends scroll and navigation requests
 * and filter updates. Default methods route the inherited loading and status calls onto the page's
 * own methods.
 */
package lib.modules.search.store.view

import android.view.View
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup
import com.lorvodex.lanbevio.result.view.ResultListView
import app.search.bean.tag.SearchGoodsFilter
import lanbevio.search.model.GoodsItem
import lib.modules.search.store.state.GoodsPageState
import search.goods.filter.GoodsFilterData
import search.page2.SearchStatusView

/**
 * The store goods results page as its presenter drives it. Its list status is drawn by
 * search.result.state.ResultUiStateRenderer, each state on the page's own panel or paging call.
 */
interface GoodsPageView : ResultListView, SearchStatusView {
    /**
     * Each default below only forwards an inherited status call, so an implementing page writes
     * just the target methods such as showLoading, showEmpty and showStatus.
     */
    override fun startGlobalLoading() = showLoading()

    override fun endGlobalLoading() = hideLoading()

    override fun endLoadMore() = onLoadMoreFinished()

    /** The status view's panel 8 (network error), through showEmpty. */
    override fun showNetError(isFilter: Boolean) = showEmpty(isFilter)

    /** The status view's panel 10 (empty), through showEmptyOrError. */
    override fun showListEmpty(isFilter: Boolean) = showEmptyOrError(isFilter)

    override fun showViolationEmpty(words: String) = showViolation(words)

    override fun showLoadEnd() = onLoadEnd()

    /** 11 is the teenager mode panel. */
    override fun showTeenagerEmpty() = showStatus(11)

    fun getTrackView(): View

    /** A first page of rows (a new search, sort or filter). */
    fun onFirstPageLoaded(newGoodsPageState: GoodsPageState, datas: List<Any>)

    /** Rows of a further page. */
    fun onMoreGoodsLoaded(newGoodsPageState: GoodsPageState, moreData: List<Any>)

    fun onPageRefreshed(data: List<Any>)

    fun onPageAppended(data: List<Any>)

    fun notifyPageState()

    fun scrollToPosition(index: Int)

    fun scrollToTop()

    /**
     * Opening a card carries the current price info and goods filter along with the tapped item.
     */
    fun openGoodsDetail(goods: GoodsItem, priceInfo: FilterPriceInfo, goodsFilter: SearchGoodsFilter)

    fun showFilterTags(priceInfo: FilterPriceInfo, filters: List<Any>)

    /**
     * Filter counts travel as ready-to-show strings, not numbers.
     */
    fun onTagFilterChanged(tagGroup: FilterTagGroup, filterCount: String, externalFilter: GoodsFilterData)

    fun onFilterCountChanged(filterCount: String)

    fun onGoodsFilterChanged(filterCount: String, goodsFilter: List<Any>)

    fun onFilterCountUpdated(filterCount: String)
}
