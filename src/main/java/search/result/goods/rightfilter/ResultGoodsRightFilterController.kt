/*
 * Runs the right filter drawer of the goods results for as long as it is attached. On attach, it
 * fills the list with the price row followed by the tag groups, opens the drawer and asks for a
 * first count. It then recounts on each refresh event and on reset, so the count always follows
 * the chosen filters. Done, back and slide only track the action and close the drawer. The close
 * event is the one place that tracks the page end and finishes the activity; only done sets a
 * result beforehand.
 */
package search.result.goods.rightfilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.search.goodsfilter.track.GoodsFilterTracker
import app.search.goodsfilter.track.RightFilterDataSource
import com.lorvodex.foundation.framework.v2.BaseController
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup
import com.lorvodex.lanbevio.search.result.goods.right_filter.page.ResultGoodsRightFilterPresenter
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.uber.autodispose.AutoDispose.autoDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import lanbevio.search.model.SearchActionType
import search.goods.filter.adapter.FilterPriceRegionAdapter
import search.goods.filter.adapter.FilterTagGroupAdapter
import search.helpers.ErrorReporter
import search.model.FilterRefreshEvent
import search.page.SearchResultUtilsKt

/**
 * The goods results' right filter drawer: lists the price range and tag groups handed in
 * ("outter_data"), recounts the goods on each change, resets, and on done hands the chosen filters
 * back to the results (RESULT_OK with "outter_data") and closes.
 */
class ResultGoodsRightFilterController : BaseController<ResultGoodsRightFilterPresenter, ResultGoodsRightFilterController, ResultGoodsRightFilterRouter>() {
    /**
     * Shared with the rows' binders. Reset changes this object in place, and done returns the same
     * object, so the caller gets every change made in the drawer.
     */
    lateinit var filterDataWrapper: ResultGoodsFilterDataWrapper
    lateinit var activity: XhsActivity
    lateinit var adapter: MultiTypeAdapter
    lateinit var searchKeyword: String
    lateinit var dataSource: FilterPriceRegionAdapter
    lateinit var filterRepository: FilterTagGroupAdapter
    /**
     * Gives the goods count for the chosen tags, price range, keyword and source; refreshCount
     * keeps only the newest request.
     */
    lateinit var callback: GoodsCountFetcher
    lateinit var trackHelper: GoodsFilterTracker
    /**
     * Carries the drawer's filter actions; only a FilterRefreshEvent triggers a recount here.
     */
    lateinit var filterActionObservable: BehaviorSubject<Any>
    lateinit var sortType: String
    lateinit var searchId: String
    lateinit var searchWordFrom: String
    lateinit var filterSource: String

    /** The row binders the router registers: tag groups and the price range. */
    val tagGroupItemBinder: FilterTagGroupAdapter get() = filterRepository
    val priceRegionItemBinder: FilterPriceRegionAdapter get() = dataSource

    /**
     * The count request still in flight, if any; it is disposed before a newer request starts.
     */
    private var countRequest: Disposable? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        trackHelper.setTrackDataHelper(FilterTrackData())
        // The price row is always the first item, followed by the tag groups in the order they
        // were given.
        adapter.items = listOf<Any>(filterDataWrapper.priceInfo) + filterDataWrapper.goodFilters
        presenter.showDrawer()
        refreshCount()
        trackHelper.trackPageView()

        filterActionObservable.filter { it is FilterRefreshEvent }.`as`(autoDisposable(this))
            .subscribe({ refreshCount() }, ErrorReporter::logThrowable)
        presenter.clearClicks.`as`(autoDisposable(this)).subscribe({
            // Reset unselects every tag in every group and clears both prices. The whole list is
            // then redrawn because any row may have changed, and the count is asked for again.
            filterDataWrapper.goodFilters.forEach { group -> group.filterTags.forEach { it.selected = false } }
            filterDataWrapper.priceInfo.minPrice = ""
            filterDataWrapper.priceInfo.maxPrice = ""
            adapter.notifyDataSetChanged()
            trackHelper.trackFilterReset()
            refreshCount()
        }, ErrorReporter::logThrowable)
        presenter.finishClicks.`as`(autoDisposable(this)).subscribe({
            // The result is set before the drawer closes, so it is already in place when the close
            // event finishes the activity.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("outter_data", filterDataWrapper))
            trackHelper.trackFilterUpdate(GoodsFilterTracker.CLICK_FILTER_TYPE)
            presenter.closeDrawer()
        }, ErrorReporter::logThrowable)
        // A tap outside the drawer closes it without setting a result, so the choices are not
        // handed back to the results.
        presenter.backClicks().`as`(autoDisposable(this)).subscribe({
            trackHelper.trackFilterUpdate(GoodsFilterTracker.BLANK_CLICK_TYPE)
            presenter.closeDrawer()
        }, ErrorReporter::logThrowable)
        presenter.slideSubject.`as`(autoDisposable(this))
            .subscribe({ trackHelper.trackFilterUpdate(GoodsFilterTracker.SLIDE_RIGHT_TYPE) }, ErrorReporter::logThrowable)
        // Every way of closing ends here: the page end is tracked once and the activity is
        // finished.
        presenter.closeSubject.`as`(autoDisposable(this)).subscribe({
            trackHelper.trackPageEnd()
            activity.finish()
        }, ErrorReporter::logThrowable)
    }

    /** Asks how many goods the chosen filters leave; an answer for earlier choices still on its way is dropped. */
    private fun refreshCount() {
        // Disposing the earlier request means an answer for older choices can never overwrite the
        // count for the current ones.
        countRequest?.dispose()
        countRequest = callback.fetchGoodsCount(filterDataWrapper.goodFilters, filterDataWrapper.priceInfo, searchKeyword, filterSource)
            .`as`(autoDisposable(this))
            .subscribe({ presenter.showTotalCount(it) }, ErrorReporter::logThrowable)
    }

    /** What the filter screen's events report: the results' source, sort, keyword, filters and word origin. */
    private inner class FilterTrackData : RightFilterDataSource {
        override fun getSource(): String = filterSource
        /**
         * The tracker's page id carries the sort type, and its group id carries the search
         * keyword.
         */
        override fun getPageId(): String = sortType
        override fun getGroupId(): String = searchKeyword
        override fun getTagGroups(): List<ResultGoodsFilterTagGroup> = filterDataWrapper.goodFilters
        override fun getFilterInfo(): SearchActionType = SearchResultUtilsKt.searchWordFromString(searchWordFrom)
    }
}
