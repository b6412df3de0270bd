/*
 * Runs a product comment list page. On attach it fills the list from intent extras, then asks the
 * interactor for more pages as the user scrolls and for new results when a filter or keyword tag
 * is tapped. Item binders for the score header, filter row, comments, loading row and empty row
 * are registered on the shared adapter. The filter and comment binders pipe their clicks into this
 * controller's subjects. Each request result is a pair of new items and a diff, applied on the
 * main thread, and every subscription is tied to the controller through AutoDispose.
 */
package app.lanbevio.commentlist

import android.os.Bundle
import android.os.Parcelable
import app.search.loading.EmptyPlaceholderItem
import app.search.loading.LoadingItem
import app.lanbevio.common.itembinder.EmptyPlaceholderItemBinder
import app.lanbevio.common.itembinder.LoadingItemBinder
import sku.comments.CommentListInteractor
import sku.comments.CommentTrackHelper
import lanbevio.comment.filter.delegate.CommentFilterType
import lanbevio.comment.filter.delegate.NoteClickPosition
import lanbevio.comment.filter.delegate.SkuCommentFilterBinder
import lanbevio.comment.filter.delegate.SkuCommentInfoBinder
import lanbevio.comment.filter.delegate.SkuScoreInfoBinder
import search.helpers.ErrorReporter
import com.lorvodex.foundation.framework.v2.BaseController
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent
import app.core.utils.view.ViewClickObservable
import app.core.widgets.recycler.LoadMoreHelper
import com.uber.autodispose.AutoDispose
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentsItem
import com.lorvodex.lanbevio.pages.sku.entities.SkuScoreInfoV2
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

class SkuCommentController : BaseController<CommentListPresenter, SkuCommentController, CommentListRouter>() {

    /**
     * Every lateinit field must be set before onAttach runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: XhsActivity
    lateinit var adapter: MultiTypeAdapter
    lateinit var pageModel: CommentListInteractor
    lateinit var trackHelper: CommentTrackHelper

    lateinit var commentClickSubject: Subject<Pair<SkuCommentInfo, Map<String, Any>>>
    lateinit var commentKeywordFilterClickSubject: Subject<Triple<SkuCommentFilterTag, CommentFilterType, Int>>

    /**
     * The same id serves as the interactor's search keyword and as the tracker's source id.
     */
    lateinit var intentSkuId: String

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter, activity)
        // The interactor and tracker state is set inside this block before any load, so the first
        // request already carries the sku id and score info.
        presenter.attachObservable().`as`(AutoDispose.autoDisposable(this)).subscribe {
            pageModel.searchKeyword = intentSkuId
            pageModel.scoreInfo = getScoreInfo()
            trackHelper.sourceId = intentSkuId
            trackHelper.trackPageView()
            trackHelper.bindExposure(presenter.recyclerView)
            // Must follow the scoreInfo assignment, because the header row is taken from
            // pageModel.scoreInfo.
            initCommentsFromIntent()
            getKeywordFilterTag()?.let { tag -> loadFilteredComments(tag) }
        }

        // only ask for more while no comment request is running
        LoadMoreHelper.loadMore(presenter.recyclerView, LoadMoreHelper.DEFAULT_THRESHOLD) { !pageModel.isLoading.get() }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe {
                    loadMoreComments()
                }

        // A click event is dropped unless its map holds a NoteClickPosition under
        // "note_click_item_position".
        commentClickSubject.`as`(AutoDispose.autoDisposable(this)).subscribe { typedActionPair ->
            val noteIndex = typedActionPair.second["note_click_item_position"] as? NoteClickPosition ?: return@subscribe

            when (noteIndex) {
                // Only a click on the vendor is handled; clicks at any other position do nothing
                // here.
                NoteClickPosition.VENDOR -> {
                    // A vendor with no link sends an empty string to the router.
                    val jumpUrl = typedActionPair.first.vendorInfo?.link ?: ""
                    Routers.build(jumpUrl).open(activity)
                    // For vendor clicks the map must hold an Int under "note_click_pos"; the hard
                    // cast throws otherwise.
                    trackHelper.trackComment(typedActionPair.second["note_click_pos"] as Int, typedActionPair.first, false)
                }
                else -> {
                }
            }
        }

        // Each Triple is (tag, filter type, index). The index is used only for tracking, and the
        // type decides which argument of filterComments receives the tag.
        commentKeywordFilterClickSubject.`as`(AutoDispose.autoDisposable(this)).subscribe {
            when (it.second) {
                CommentFilterType.FILTER -> {
                    trackHelper.trackFilterTag(it.third, it.first, false)
                    filterComments(it.first, null)
                }
                CommentFilterType.KEYWORD -> {
                    trackHelper.trackFilterTagClick(it.first)
                    filterComments(null, it.first)
                }
            }
        }

        registerItemBinders()
        listenLifecycleEvent()
    }

    /**
     * The returned Disposable is not kept by onAttach, so this subscription's lifetime depends on
     * ViewClickObservable and the scope passed as this. Errors go to ErrorReporter.
     */
    private fun listenLifecycleEvent(): Disposable {
        return ViewClickObservable.subscribe(activity.lifecycle(), this, {
            when (it) {
                LifecycleEvent.DISPLAYED -> trackHelper.resetStartTime()
                LifecycleEvent.HIDDEN -> trackHelper.trackPageLeave()
            }
        }, ErrorReporter::e)
    }

    /**
     * Ends the exposure tracking that the attach block bound to the recycler view.
     */
    override fun onDetach() {
        super.onDetach()
        trackHelper.stopExposure()
    }

    private fun registerItemBinders() {
        adapter.register(SkuScoreInfoV2::class.java, SkuScoreInfoBinder())

        val commentKeywordPresenter = SkuCommentFilterBinder()
        // The binder's click stream is subscribed into the controller's subject, so the subject
        // relays events to the handler set up in onAttach.
        commentKeywordPresenter.getClickSubject().subscribe(commentKeywordFilterClickSubject)
        adapter.register(SkuCommentFilter::class.java, commentKeywordPresenter)

        val commentPresenter = SkuCommentInfoBinder()
        commentPresenter.subject.subscribe(commentClickSubject)
        adapter.register(SkuCommentInfo::class.java, commentPresenter)

        adapter.register(LoadingItem::class.java, LoadingItemBinder())
        adapter.register(EmptyPlaceholderItem::class.java, EmptyPlaceholderItemBinder())
    }

    private fun initCommentsFromIntent() {
        // A missing extra, or one of another type, becomes null through the safe cast.
        val outerData = activity.intent.getParcelableExtra<Parcelable>("outter_data") as? SkuCommentsItem

        val items = mutableListOf<Any>()

        pageModel.scoreInfo?.let { items.add(it) }

        // An absent or empty seed shows only the score header (if any) with the spinner, then
        // fetches the first page with the intent's keyword tag. For example, zero seeded comments
        // give adapter.items = [scoreInfo] before the request returns.
        if (outerData == null || outerData.comments.items.isEmpty()) {
            adapter.items = items
            adapter.notifyDataSetChanged()
            presenter.showLoading(true)
            loadFilteredComments(getKeywordFilterTag())
            return
        }
        // Otherwise the list is header, filter row, then comments. The interactor's filter, items
        // and page are set to match, so later diffs build on the same list.
        items.add(outerData.filter)
        items.addAll(outerData.comments.items)
        pageModel.filter = outerData.filter
        pageModel.items.addAll(outerData.comments.items)
        pageModel.page = 1

        adapter.items = items
        adapter.notifyDataSetChanged()
        presenter.showLoading(false)
    }

    private fun loadMoreComments() {
        // Unlike the filter loads, a failure here is only reported and does not hide the spinner.
        pageModel.loadMore()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    presenter.showLoading(false)
                    // Items are replaced before the diff is dispatched, so the adapter binds the
                    // new list when notified.
                    adapter.items = it.first
                    it.second.dispatchUpdatesTo(adapter)
                }, ErrorReporter::e)
    }

    private fun loadFilteredComments(tag: SkuCommentFilterTag?) {
        pageModel.loadByFilter(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    presenter.showLoading(false)
                    adapter.items = it.first
                    it.second.dispatchUpdatesTo(adapter)
                }, { ErrorReporter.e(it); presenter.showLoading(false) })
    }

    /**
     * Callers pass exactly one non-null argument. The spinner shows until the result or error
     * arrives.
     */
    private fun filterComments(tag: SkuCommentFilterTag?, keywordFilterTag: SkuCommentFilterTag?) {
        presenter.showLoading(true)
        pageModel.loadByFilterAndKeyword(tag, keywordFilterTag)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    presenter.showLoading(false)
                    adapter.items = it.first
                    it.second.dispatchUpdatesTo(adapter)
                }, { ErrorReporter.e(it); presenter.showLoading(false) })
    }

    /**
     * 从Intent中获取数据
     */
    private fun getKeywordFilterTag(): SkuCommentFilterTag? {
        return activity.intent.getParcelableExtra<Parcelable>("keyword") as? SkuCommentFilterTag
    }

    /**
     * A missing or mistyped extra yields null, and then the list has no score header row.
     */
    private fun getScoreInfo(): SkuScoreInfoV2? {
        return activity.intent.getParcelableExtra<Parcelable>("score_info") as? SkuScoreInfoV2
    }
}
