/*
 * Runs the right filter drawer of the SKU results from onAttach. The tag selections live in
 * skuFilterData itself, and the list items, the clear button, filterJson and the returned result
 * all use those same group objects. Clear and each FilterRefreshEvent ask for a new count, finish
 * sets the result, and finish or back close the drawer, whose close event ends page tracking and
 * the activity.
 */
package lanbevio.sku.rightfilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.search.goods.sku.SkuFilterJsonKt
import app.search.goods.sku.SkuSearchParams
import com.lorvodex.foundation.framework.v2.BaseController
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup
import com.lorvodex.lanbevio.search.result.sku.item.right_filter.page.ResultSkuRightFilterPresenter
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.uber.autodispose.AutoDispose.autoDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import lanbevio.search.model.SearchActionType
import search.helpers.ErrorReporter
import search.model.FilterRefreshEvent
import sku.filter.taggroup.FilterTagGroupAdapter
import sku.page.track.SkuPageTracker

/**
 * The SKU results' right filter drawer: lists the tag groups handed in ("outter_data"), recounts
 * the results on each tag change, clears all tags, and on finish hands the chosen filters back
 * to the result page (RESULT_OK with "outter_data") and closes.
 */
class ResultSkuRightFilterController : BaseController<ResultSkuRightFilterPresenter, ResultSkuRightFilterController, ResultSkuRightFilterRouter>() {
    /**
     * Every lateinit field here is set through ResultSkuRightFilterControllerInjector; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var activity: XhsActivity
    lateinit var adapter: MultiTypeAdapter
    lateinit var skuFilterData: ResultSkuFilterDataWrapper
    lateinit var searchKeyword: String
    lateinit var tagGroupItemBinder: FilterTagGroupAdapter
    lateinit var initFilterCount: String
    lateinit var filterActionObservable: BehaviorSubject<Any>
    lateinit var filterRepository: UserRepository
    lateinit var trackHelper: SkuPageTracker

    /**
     * Read from the intent on each use; a missing "source" extra gives an empty string.
     */
    private val sourceFrom: String get() = activity.intent.getStringExtra("source") ?: ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        trackHelper.setDataHelper(FilterSearchParams())
        adapter.register(ResultSkuFilterTagGroup::class.java, tagGroupItemBinder)
        // Hidden groups are left out of the list only: they stay in skuFilterData, so clear still
        // resets their tags, and filterJson and the result still carry them.
        adapter.items = skuFilterData.skuFilters.filter { !it.innerInvisible }
        presenter.showDrawer()
        presenter.showTotalCount(initFilterCount)
        // the count handed in is only known for full result pages, so it is asked for again
        refreshCount()
        trackHelper.trackPageView()

        // filterActionObservable is a BehaviorSubject, so if its latest item is already a
        // FilterRefreshEvent it is replayed here at once and the count is asked for a second time;
        // refreshCount drops the first of the two requests.
        filterActionObservable.filter { it is FilterRefreshEvent }.`as`(autoDisposable(this))
            .subscribe({ refreshCount() }, ErrorReporter::logThrowable)
        presenter.clearClicks.`as`(autoDisposable(this)).subscribe({
            // Groups hidden from the list are cleared too, and the whole list is redrawn since any
            // row may have changed.
            skuFilterData.skuFilters.forEach { group -> group.filterTags.forEach { it.selected = false } }
            adapter.notifyDataSetChanged()
            refreshCount()
        }, ErrorReporter::logThrowable)
        presenter.finishClicks.`as`(autoDisposable(this)).subscribe({
            // setResult comes before closing, so the result is in place when the close event calls
            // finish; the back path never calls setResult.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("outter_data", skuFilterData))
            presenter.closeDrawer()
        }, ErrorReporter::logThrowable)
        presenter.observeBackClicks().`as`(autoDisposable(this)).subscribe({ presenter.closeDrawer() }, ErrorReporter::logThrowable)
        presenter.closeSubject.`as`(autoDisposable(this)).subscribe({
            trackHelper.trackPageEnd()
            activity.finish()
        }, ErrorReporter::logThrowable)
    }

    private fun filterJson(): String = SkuFilterJsonKt.buildSkuFilterJson(skuFilterData.skuFilters, false, false)

    private var countRequest: Disposable? = null

    /**
     * Asks the server how many results the chosen filters leave and shows it on the finish button;
     * an answer still on its way for earlier choices is dropped.
     */
    private fun refreshCount() {
        // Example: two tag taps in a row start request A, then dispose A and start B, so only B's
        // count reaches the button; on the first call there is nothing to dispose.
        countRequest?.dispose()
        countRequest = filterRepository.filterCount(searchKeyword, filterJson(), sourceFrom, skuFilterData.purchaseAvailable, skuFilterData.xhsOsio)
            .`as`(autoDisposable(this))
            .subscribe({ presenter.showTotalCount(it.toString()) }, ErrorReporter::logThrowable)
    }

    /** What the filter screen's page events report: the result page's keyword, filters and ids. */
    private inner class FilterSearchParams : SkuSearchParams {
        override fun getFilters() = filterJson()
        override fun getKeyword() = searchKeyword
        override fun getSource() = sourceFrom
        override fun getSearchId() = activity.intent.getStringExtra("outter_data_SearchId") ?: ""
        override fun getPageSize() = 0
        override fun getSortType() = SearchActionType.SEARCH_WORD_DEFAULT
        override fun isPurchaseable() = activity.intent.getBooleanExtra("outer_data_is_from_one_box", false)
    }
}
