/*
 * Drives the skin-detect solution page by loading data from the repository into one shared
 * MultiTypeAdapter and turning list, toolbar and presenter events into navigation and tracking. On
 * attach it hands the adapter to the presenter, registers the item binders once, and subscribes to
 * the presenter, toolbar and activity streams. The presenter's attach event starts a full load.
 * Each repository result is a pair of a new item list and a diff, applied by swapping the list and
 * then dispatching the diff. Filter clicks and load-more requests reuse that same
 * swap-then-dispatch path, and the tracking started on attach is ended in onDetach.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution

import android.os.Bundle
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinClickArea
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinFilterTitleBean
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinKnowledgeWrapper
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.item.SkinDetectTipsItemBinder
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.item.SkinFilterTitleItemBinder
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.repo.SkinDetectSolutionRepository
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track.SkinSolutionTrackHelper
import com.lorvodex.lanbevio.pages.sku.entities.SkuExceptionBean
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import com.lorvodex.foundation.framework.v2.BaseController
import lanbevio.search.core.GoodsClickTracker
import lanbevio.search.model.SearchUser
import search.helpers.ErrorReporter
import lanbevio.filter.widget.FilterClickEvent
import app.core.platform.thread.SchedulerProvider
import lib.common.utils.rx.subscribeAndCatchError as subscribeInController
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import lanbevio.toolbar.ToolbarClickAction
import lanbevio.toolbar.ToolbarUIState
import lanbevio.toolbar.PageToolbarModelFactory
import search.note.adapter.NoteItemAdapter
import search.note.adapter.SkuExceptionItemBinder
import xhs.lanbevio.skutagfilter.SkuSortItemBinder

class SkinDetectSolutionController: BaseController<SkinDetectSolutionPresenter, SkinDetectSolutionController, SkinDetectSolutionLinker>() {

    @Inject lateinit var repo: SkinDetectSolutionRepository
    @Inject lateinit var adapter: MultiTypeAdapter

    /**
     * Both intent values are passed unchanged to every repository call, so the full load,
     * filtering and paging all target the same category pair.
     */
    @Inject @Named("intentCategory") lateinit var intentCategory: String
    @Inject @Named("intentSubCategory") lateinit var intentSubCategory: String

    @Inject lateinit var activity: XhsActivity
    @Inject lateinit var trackHelper: SkinSolutionTrackHelper

    @Inject lateinit var toolbarUIStateObserver: Observer<ToolbarUIState>
    @Inject lateinit var toolbarClickActionObservable: Observable<ToolbarClickAction>

    /**
     * Guards registerAdapter so binders and their click subscriptions are attached to the shared
     * adapter only once, even if onAttach runs again.
     */
    @JvmField var isAdapterRegistered = false

    /**
     * Both arguments default to null, and handleFilterClickEvent passes only tag. The list is
     * swapped before the diff is dispatched, so the diff's notifications are applied to the new
     * items.
     */
    private fun filterOrSortRelatedNote(tip: String? = null, tag: FilterTag? = null) {
        repo.filterOrSortRelatedNote(intentCategory, intentSubCategory, tip, tag)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeInController(this, {
                adapter.swap(it.first)
                it.second.dispatchUpdatesTo(adapter)
            }, ErrorReporter::e)

    }

    private fun registerAdapter() {
        if (isAdapterRegistered) return
        adapter.register(SkuExceptionBean::class.java, SkuExceptionItemBinder())
        val skuExceptionItemBinder = SkinDetectTipsItemBinder()
        // Impressions report the knowledge item's id with true, while clicks below report the same
        // id with false.
        skuExceptionItemBinder.impressionItemEvent.subscribeInController(this, {
            trackHelper.trackKnowledgeImpression(it.first.id, true)
        }, ErrorReporter::e)

        skuExceptionItemBinder.clickItemEvent.subscribeInController(this, {

            // Only item and user areas navigate. Any other area opens nothing, but the tracking
            // call after this block still runs.
            when (it.second) {
                SkinClickArea.SKIN_CLICK_ITEM -> {
                    GoodsClickTracker.openNoteDetail(activity, it.first, pageInstance = "skin_solution_page" )
                }
                SkinClickArea.SKIN_CLICK_USER -> {
                    GoodsClickTracker.openUserProfile(activity, SearchUser(
                        it.first.user.id, nickname = it.first.user.name))
                }
                else -> Unit
            }
            trackHelper.trackKnowledgeImpression(it.first.id, false)
        }, ErrorReporter::e)
        adapter.register(SkinKnowledgeWrapper::class.java, skuExceptionItemBinder)

        adapter.register(SkinFilterTitleBean::class.java, SkinFilterTitleItemBinder())

        // 排序标签
        val skuSortItemBinder = SkuSortItemBinder()
        // throttleFirst keeps only the first click in each 100 ms window. For example, taps at 0,
        // 40 and 120 ms yield events at 0 and 120 ms, so rapid taps do not start several filter
        // requests at once.
        skuSortItemBinder.clickSubject.throttleFirst(100, TimeUnit.MILLISECONDS)
            .subscribeInController(this, {
                handleFilterClickEvent(it)
                // Tracking runs only when the event carries a tag, and it reports that tag's
                // title.
                it.tag?.run {
                    trackHelper.trackFilterClick(title)
                }
            }, ErrorReporter::e )
        skuSortItemBinder.indexSubject.subscribeInController(this, {

        }, ErrorReporter::e )
        adapter.register(FilterTagListWrapper::class.java, skuSortItemBinder)

        // note
        val noteItemAdapter = NoteItemAdapter()
        // Each note click first navigates according to the click position, then reports the note
        // id with false.
        noteItemAdapter.clickSubject.subscribeInController(this, {
            handleNoteClickEvent(it)
            trackHelper.trackNoteImpression(it.first.id, false)
        }, ErrorReporter::e )

        adapter.register(SearchNoteItem::class.java, noteItemAdapter)
        isAdapterRegistered = true
    }

    private fun handleFilterClickEvent(data: FilterClickEvent) {
        // Only index 6 triggers a refilter with the clicked tag. Other indices do nothing here,
        // although the sort binder's subscription still tracks them when they carry a tag.
        when (data.index) {
            6 -> { // filter
                filterOrSortRelatedNote( tag = data.tag )
            }
        }
    }

    private fun handleNoteClickEvent(data: Pair<SearchNoteItem, Map<String, Any>>) {
        // The "note_click_pos" entry selects the target. Item, author and like clicks all open the
        // note detail, and live opens the author's live link. A missing key or any other value
        // does nothing.
        when (data.second["note_click_pos"]) {
            "note_click_pos_item",
            "note_click_pos_author",
            "note_click_pos_like" -> {

                GoodsClickTracker.openNoteDetail(activity, data.first, pageInstance = "skin_solution_page" )
            }

            "note_click_pos_live" -> {

                // liveLink is read through a safe call, so a user without a live object passes
                // null to Routers.build.
                Routers.build(data.first.user.live?.liveLink).open(activity)
            }
        }

    }

    private fun listenAttachEvent(): Disposable {
        // Loading waits for the presenter's attach signal. Page-view tracking and impression
        // binding on the presenter's recyclerView happen first, so the first items shown can be
        // recorded.
        return presenter.attachObservable().subscribeInController(this, {
            trackHelper.trackPageView(intentCategory)
            trackHelper.bindImpression(presenter.recyclerView)
            refreshData()
        }, ErrorReporter::e)
    }

    private fun listenLifecycleEvent(): Disposable {
        return activity.lifecycle().subscribeInController(this, {

            when (it) {
                LifecycleEvent.ON_RESUME -> {

                }
                LifecycleEvent.ON_PAUSE -> { }
            }
        }, ErrorReporter::e)
    }

    private fun listenLoadMoreEvent(): Disposable {
        // The presenter receives a check that returns false while the repository's isLoading flag
        // is set, and each accepted event runs loadMore.
        return presenter.loadMore( { !repo.isLoading.get() }).subscribeInController(this, { loadMore() }, ErrorReporter::e)
    }

    private fun listenToolbarClickEvent(): Disposable {
        return toolbarClickActionObservable.subscribeInController(this, {
            when(it) {
                // Only the left toolbar button is handled, and it acts as back navigation.
                ToolbarClickAction.TOOLBAR_CLICK_LEFT_ONE -> { activity.onBackPressed() }
                else -> Unit
            }
        }, ErrorReporter::e)
    }

    private fun refreshData() {
        repo.loadAllSkinDetectInfo(intentCategory, intentSubCategory)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { presenter.showLoading(true) }
            .doFinally {  presenter.showLoading(false) }
            .subscribeInController(this, {
                adapter.swap(it.first)
                it.second.dispatchUpdatesTo(adapter)
                presenter.openRecyclerViewAnim()
                // The toolbar title is built from repo.pageTitle only after the load has delivered
                // its result.
                toolbarUIStateObserver.onNext(PageToolbarModelFactory.createTitledModel(repo.pageTitle))
            }, ErrorReporter::e)

    }

    private fun loadMore() {

        // The repository returns the whole list together with its diff, which is applied the same
        // way as a full refresh.
        repo.loadMoreRelatedNote(intentCategory, intentSubCategory)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeInController(this, {
                adapter.swap(it.first)
                it.second.dispatchUpdatesTo(adapter)
            }, ErrorReporter::e)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The presenter receives the adapter before the binders are registered and before any
        // stream is subscribed, so no result can reach the adapter before it is set up.
        presenter.initView(adapter)
        registerAdapter()

        listenAttachEvent()
        listenLoadMoreEvent()
        listenToolbarClickEvent()
        listenLifecycleEvent()
    }

    override fun onDetach() {
        super.onDetach()
        // Ends the page and impression tracking that the attach handler started.
        trackHelper.trackPageEnd()
        trackHelper.unbindImpression()
    }
}
