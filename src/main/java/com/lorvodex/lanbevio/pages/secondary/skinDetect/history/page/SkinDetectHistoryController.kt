/*
 * Drives the skin-detection history page. On attach it hands the adapter to the presenter,
 * registers two item binders once, and subscribes to attach, toolbar, lifecycle and click streams,
 * each tied to this controller through subscribeAndCatchError with errors sent to ErrorReporter.
 * Repository data is loaded on a background scheduler and handled on the main thread, where the
 * pair's first part goes to the adapter and its diff result is dispatched to it. Edits flow from a
 * row click through SkinModifyItemDialog into modifyItemObserver, which sends only changed items
 * to the repository and applies the returned pair the same way.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page

import android.os.Bundle
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog.SkinModifyItemDialog
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyInfos
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinTestBean
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.item.SkinModifyInfosItemBinder
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.item.SkinTestItemBinder
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.repo.SkinDetectHistoryRepository
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.track.SkinHistoryTrackHelper
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinClickArea
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import search.helpers.ErrorReporter
import lanbevio.toolbar.ToolbarClickAction
import lanbevio.toolbar.ToolbarUIState
import lanbevio.toolbar.PageToolbarModelFactory as ToolbarUIStates
import com.lorvodex.foundation.framework.v2.BaseController
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent
import app.core.platform.thread.SchedulerProvider
import lib.common.utils.rx.subscribeAndCatchError
import widgets.toast.ToastUtils

class SkinDetectHistoryController : BaseController<SkinDetectHistoryPresenter, SkinDetectHistoryController, SkinDetectHistoryLinker>() {

    /**
     * Shared with every SkinModifyItemDialog opened here: the dialog pushes edited items in and
     * initListener consumes them.
     */
    private val modifyItemObserver: PublishSubject<SkinModifyItem> = PublishSubject.create()

    /**
     * The lateinit fields below are read from onAttach onward, so they must be assigned before it
     * runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var repo: SkinDetectHistoryRepository

    lateinit var trackHelper: SkinHistoryTrackHelper

    lateinit var activity: XhsActivity

    lateinit var adapter: MultiTypeAdapter

    lateinit var toolbarUIStateObserver: Observer<ToolbarUIState>

    lateinit var toolbarClickActionObservable: Observable<ToolbarClickAction>

    /**
     * Guards registerAdapter so binders and their click subscriptions are added at most once per
     * controller, even if onAttach runs again.
     */
    private var isAdapterRegistered: Boolean = false

    private fun initListener() {
        modifyItemObserver.subscribeAndCatchError(this, {
            // Unchanged edits are dropped here, so closing the dialog without changes makes no
            // repository call and no list update.
            if (repo.isModifyItemChange(it)) {
                repo.modifySkinCategory(it)
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeAndCatchError(this, { result ->
                            adapter.a(result.first)
                            // Same order as refreshData: the adapter call with the pair's first
                            // part comes before the diff in the second part is dispatched.
                            result.second.dispatchUpdatesTo(adapter)
                        }, ErrorReporter::e)
            }
        }, ErrorReporter::e)

        // Record clicks open the link the repository provides and track the tab by its localized
        // label.
        presenter.recordclicks.subscribeAndCatchError(this, {
            Routers.build(repo.provideSkinRecordLink()).open(activity)
            trackHelper.trackTabClick(activity.resources.getString(R.string.lanbevio_ai_skin_record))
        }, ErrorReporter::e)
    }

    /**
     * Each attach event binds impression tracking to the presenter's RecyclerView, reloads the
     * data and sets the toolbar title; onDetach unbinds the tracking.
     */
    private fun listenAttachEvent() = presenter.attachObservable().subscribeAndCatchError(this, {
        trackHelper.bindImpression(presenter.getRecyclerView())
        refreshData()
        toolbarUIStateObserver.onNext(ToolbarUIStates.createTitledModel(activity.resources.getString(R.string.lanbevio_my_skin_quality)))
    }, ErrorReporter::e)

    private fun listenLifecycleEvent() = activity.lifecycle().subscribeAndCatchError(this, {
        when (it) {
            LifecycleEvent.ON_RESUME -> {
            }
        }
    }, ErrorReporter::e)

    /**
     * Only the first left toolbar button is handled, acting as back; every other action is
     * ignored.
     */
    private fun listenToolbarClickEvent() = toolbarClickActionObservable
            .subscribeAndCatchError(this, {
                when (it) {
                    ToolbarClickAction.TOOLBAR_CLICK_LEFT_ONE -> {
                        activity.onBackPressed()
                    }
                    else -> {}
                }
            }, ErrorReporter::e)

    private fun refreshData() {
        repo.loadSkinModifyInfos()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeAndCatchError(this, {
                    adapter.a(it.first)
                    it.second.dispatchUpdatesTo(adapter)
                    // Page view carries the record titles separated by ';'
                    it.first.filterIsInstance<SkinModifyInfos>().firstOrNull()?.apply {
                        trackHelper.trackPageView(records.mapIndexed { index, item ->
                            if (index == records.size - 1) {
                                item.title
                            } else {
                                "${item.title};"
                            }
                        }.joinToString(""))
                    }
                }, ErrorReporter::e)
    }

    private fun registerAdapter() {
        if (isAdapterRegistered) return
        // 添加测肤数据
        SkinTestItemBinder().apply {
            clickEvent.subscribeAndCatchError(this@SkinDetectHistoryController, {
                Routers.build("xhsdiscover://ar_skin_detection")
                        .open(activity)
                trackHelper.trackTabClick(activity.resources.getString(R.string.lanbevio_ai_skin_again))
            }, ErrorReporter::e)
            // Binder for SkinTestBean rows; its click opens the skin detection route and tracks
            // the retry tab.
            adapter.a(SkinTestBean::class.java, this)
        }

        // 添加修改数据
        SkinModifyInfosItemBinder().apply {
            clickItemEvent.subscribeAndCatchError(this@SkinDetectHistoryController, {
                when (it.second) {
                    SkinClickArea.SKIN_CLICK_MODIFY_ITEM -> {
                        // Only items flagged canModified open the dialog, otherwise a tip toast
                        // shows. The dialog gets a copy, so the item held by the list is not the
                        // object handed to the dialog.
                        if (it.first.canModified) {
                            it.first.let { data ->
                                SkinModifyItemDialog(activity, data.copy(), modifyItemObserver).show()
                            }
                        } else {
                            ToastUtils.show(R.string.lanbevio_modify_skin_tip)
                        }
                    }
                    else -> {}
                }
            }, ErrorReporter::e)
            adapter.a(SkinModifyInfos::class.java, this)
        }
        isAdapterRegistered = true
    }

    /**
     * Binders are registered before the attach subscription, so rows loaded by refreshData already
     * have binders for their types.
     */
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.initView(adapter)
        registerAdapter()
        listenAttachEvent()
        listenToolbarClickEvent()
        listenLifecycleEvent()
        initListener()
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with bindImpression from the attach handler.
        trackHelper.unbindImpression()
    }
}
