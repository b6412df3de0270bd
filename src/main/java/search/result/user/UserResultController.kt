/*
 * Shows the user tab of search results and keeps it in step with the search keyword, the visible
 * tab and the page's visibility. onAttach wires every stream in a fixed order. Search action data
 * is stored in the repository first, so that later handlers comparing keywords see the newest one.
 * refreshUsers replaces the whole list and loadMore appends pages; both set the shared `loading`
 * flag that gates the presenter's load-more stream. Each load result flows through
 * apmResultSubject to the APM reporter, while trackHelper gets show, hide, click and exposure
 * events.
 */
package search.result.user

import android.os.Bundle
import com.uber.autodispose.AutoDispose
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.skynet.utils.ServerError
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import account.AccountManager
import login.gate.DelayLoginAction as DelayLoginActionGuard
import login.gate.LoginActionManager.instance as LoginActionManager
import app.apm.trace.SnsRequestReporter.LanbevioResultApmTrack
import app.apm.trace.SnsRequestReporter.ApmSearchResultType
import app.core.comm.event.EventBus
import search.helpers.ErrorReporter
import lanbevio.search.model.SearchActionType
import lanbevio.search.model.SearchUser
import com.lorvodex.foundation.framework.v2.BaseController
import search.model.SearchInputAction
import search.result.page.ResultType
import app.search.loading.EmptyPlaceholderItem
import app.search.loading.LoadingItem
import app.search.loading.NetworkErrorItem
import app.search.loading.UserEmptyRetryItem
import app.lanbevio.common.itembinder.EmptyPlaceholderItemBinder
import app.lanbevio.common.itembinder.LoadingItemBinder
import app.search.result.adapter.NetworkErrorAdapter as NetworkErrorItemBinder
import app.search.result.adapter.KidsModeEmptyAdapter as UserEmptyRetryItemBinder
import recommend.user.UserItemBinder
import recommend.user.UserActionListener as UserItemListener
import app.follow.FollowRequest
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent
import widgets.toast.ToastUtils
import utils.net.NetworkUtils
import app.core.utils.ext.bindClick as safeSubscribe
import app.core.utils.ext.subscribeNext as subscribeSafely
import search.result.user.SearchUserTracker as TrackHelper
import search.result.user.UserResultRepository as UserRepository
import search.result.user.SearchResultUserPresenter as UserResultPresenter
import search.result.user.SearchResultUserLinker as UserResultLinker
import app.core.utils.view.subscribeWithProvider

/**
 * Item binders call back into this class through UserItemListener. Every lateinit field is read in
 * onAttach, so all of them must be injected before attach.
 */
class UserResultController : BaseController<UserResultPresenter, UserResultController, UserResultLinker>(), UserItemListener {
    lateinit var activity: XhsActivity
    lateinit var userRep: UserRepository
    lateinit var searchActionDataObservable: Observable<SearchActionData>
    lateinit var screenshotShareObservable: Observable<Unit>
    lateinit var searchResultTabObservable: Observable<ResultType>
    lateinit var trackHelper: TrackHelper
    lateinit var searchToolbarEventObservable: PublishSubject<SearchInputAction>

    /**
     * Starts as RESULT_USER and is overwritten by each tab event, whether or not the page is
     * visible. Toolbar events pass this value to the repository.
     */
    private var currentTab = ResultType.RESULT_USER
    val adapter = MultiTypeAdapter()
    /**
     * Set to true when refreshUsers or loadMore starts and cleared in both their success and error
     * callbacks. The load-more predicate in onAttach fires only while this is false and the
     * repository has not reached the end.
     */
    private var loading = false
    /**
     * Passed into every repository load so results can be emitted there. loadMore's error path
     * also pushes RESULT_FAILURE. listenApmTracking reports each emitted value.
     */
    private val apmResultSubject: PublishSubject<ApmSearchResultType> = PublishSubject.create<ApmSearchResultType>()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // init listen observables
        listenSearchActionData()
        // Binders are registered before presenter.initView receives the adapter, so every item
        // type can be bound from the first layout.
        initAdapterRegistry()
        presenter.initView(adapter)
        // 侦听 load more 事件
        presenter.loadMore { !loading && !userRep.isEndReachedFlag() }
                .subscribeWithProvider(this) { loadMore() }

        listenVisibleChange()
        listenScreenshotShare()
        listenLifecycleEvent()
        listenAttachEvent()
        listenPresenterEvents()
        listenResultTabEvents()
        listenToolbarEvents()
        listenApmTracking()

        // init tracking helper
        trackHelper.startListen(presenter.getRecyclerView())
    }

    /**
     * The event payload is ignored; only the tab current at that moment reaches the repository.
     */
    fun listenToolbarEvents() {
        searchToolbarEventObservable.safeSubscribe(this, {
            userRep.processToolbarEvents(currentTab)
        }, ErrorReporter::e)
    }

    fun listenResultTabEvents() {
        searchResultTabObservable
                .safeSubscribe(this, {
                    // Tab-change tracking is skipped while the page is hidden, but currentTab is
                    // still updated below.
                    if (presenter.isPageVisible()) {
                        trackHelper.onTabChanged(it)
                    }
                    currentTab = it
                }, ErrorReporter::e)
    }

    override fun onDetach() {
        super.onDetach()

        trackHelper.onDetach()
    }

    fun initAdapterRegistry() {
        // This controller is the listener, so user rows route clicks to onItemClick, onLiveClick
        // and onFollowClick.
        adapter.register(SearchUser::class.java, UserItemBinder(this))
        // Clicking the empty-retry item opens a router destination from the host activity.
        adapter.register(UserEmptyRetryItem::class.java, UserEmptyRetryItemBinder {
            Routers.build("exampleapp://rn/app-settings/teenager/password/2?source=native").open(activity)
        })
        adapter.register(NetworkErrorItem::class.java, NetworkErrorItemBinder {
            // The latest action data is republished with wordFrom = RETRY before
            // refreshUsers(true), so the repository sees the retry source for this reload.
            userRep.onSearchActionData(userRep.getLatestSearchActionData().copy(wordFrom = SearchActionType.RETRY))
            refreshUsers(true)
        })
        adapter.register(EmptyPlaceholderItem::class.java, EmptyPlaceholderItemBinder())
        adapter.register(LoadingItem::class.java, LoadingItemBinder())
        // The safe call skips binding when no linker is set.
        linker?.bindActions()
    }

    /**
     * Each result type emitted on apmResultSubject is reported under PAGE_RESULT_USER.
     */
    fun listenApmTracking() = apmResultSubject.safeSubscribe(this, ::trackAutocompleteAPMResult, ErrorReporter::e)

    fun listenPresenterEvents() {
        // When the presenter's view detaches while the page counts as visible, tracking is closed
        // as a hide.
        presenter.detachObservable()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeSafely {
                    if (presenter.isPageVisible()) {
                        trackHelper.onHide()
                    }
                }
    }

    fun listenScreenshotShare() {
        screenshotShareObservable
                .filter { presenter.isPageVisible() }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeSafely {
                    trackHelper.exposeWithScreenshot(activity)
                }
    }

    fun listenSearchActionData() {
        searchActionDataObservable
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeSafely {
                    // The repository keeps this as the latest action data. Its keyword drives
                    // refreshUsers, loadMore and the keyword-change checks.
                    userRep.onSearchActionData(it)
                }
    }

    fun listenVisibleChange() {
        // Handled on the main thread because refreshUsers touches the adapter and RecyclerView.
        presenter.visibleChangeObservable().observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeSafely {
                    if (it) {
                        trackHelper.onShow()
                        // Reloads only when the keyword changed since the last load. For example,
                        // old "cat" and latest "dog" clears the dot position and refreshes. If
                        // both are "dog", only onShow runs.
                        if (userRep.getOldKeyword() != userRep.getLatestSearchActionData().keyword) {
                            presenter.clearDotPosition()
                            refreshUsers()
                        }
                    } else {
                        trackHelper.onHide()
                    }
                }
    }

    /**
     * Lifecycle events are ignored while the page is hidden. ON_SHOW also rechecks exposure
     * because rows may have come into view while the activity was away.
     */
    fun listenLifecycleEvent() = activity.lifecycle()
            .filter { presenter.isPageVisible() }
            .safeSubscribe(this, {
                when (it) {
                    LifecycleEvent.ON_SHOW -> {
                        trackHelper.onShow()
                        trackHelper.checkRecyclerViewExposure()
                    }
                    LifecycleEvent.ON_HIDE -> trackHelper.onHide()
                    else -> {
                    }
                }
            }, ErrorReporter::e)

    /**
     * Replaces the list for the latest keyword. isRetry is true only from the network-error item.
     */
    fun refreshUsers(isRetry: Boolean = false) {
        loading = true
        userRep.loadSearchResult(userRep.getLatestSearchActionData().keyword, isRetry, apmResultSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    val recyclerView = presenter.getRecyclerView()
                    // The layout manager state is saved before the diff is applied and restored
                    // after it, so the scroll position survives the update.
                    val savedState = recyclerView.layoutManager?.onSaveInstanceState()
                    presenter.hideLoading()
                    // it.first is the new list and it.second the diff from the repository. The
                    // items are set before dispatching so that notified positions refer to the new
                    // list.
                    adapter.items = it.first
                    it.second.dispatchUpdatesTo(adapter)
                    recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                    // Re-enabling paging only after the list and scroll state are in place keeps
                    // load-more from firing against the previous list. The error branch also
                    // resets this flag once the error list is in place.
                    loading = false
                }, {
                    // Error mapping: a ServerError with code -9901 shows one UserEmptyRetryItem.
                    // Any other ServerError keeps the current items. Otherwise a missing
                    // connection shows NetworkErrorItem, and anything else shows the empty
                    // placeholder.
                    val list: List<Any> = when {
                        it is ServerError -> {
                            when (it.errorCode) {
                                -9901 -> arrayListOf<Any>(UserEmptyRetryItem()) // 青少年模式
                                else -> adapter.items
                            }
                        }
                        !NetworkUtils.isConnected(XYUtilsCenter.getApp()) -> {
                            arrayListOf<Any>(NetworkErrorItem())
                        }
                        else -> {
                            arrayListOf<Any>(EmptyPlaceholderItem(com.lorvodex.xhstheme.R.drawable.empty_placeholder_user, R.string.lanbevio_result_user_empty_tip))
                        }
                    }
                    adapter.items = list
                    presenter.hideLoading()
                    // There is no diff on this path, so the whole adapter is redrawn.
                    adapter.notifyDataSetChanged()
                    loading = false
                })
        // This runs right after subscribing, not when results arrive, so it checks the rows that
        // are on screen at call time.
        trackHelper.checkRecyclerViewExposure()
    }

    /**
     * Fetches the next page for the latest keyword. The result carries the full list plus a diff.
     * Unlike refreshUsers, it does not hide the loading view.
     */
    fun loadMore() {
        loading = true
        userRep.searchUsers(userRep.getLatestSearchActionData().keyword, apmResultSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    val recyclerView = presenter.getRecyclerView()
                    val savedState = recyclerView.layoutManager?.onSaveInstanceState()
                    adapter.items = it.first
                    it.second.dispatchUpdatesTo(adapter)
                    recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                    // The flag is cleared here and in the error branch, so after a failure the
                    // load-more predicate in onAttach can request the next page again.
                    loading = false
                }, {
                    // On failure the list is left unchanged. Only APM and the error reporter are
                    // told.
                    apmResultSubject.onNext(ApmSearchResultType.RESULT_FAILURE)
                    ErrorReporter.e(it)
                    loading = false
                })
    }

    fun listenAttachEvent() {
        presenter.attachObservable()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeSafely {
                    // Refreshes only if the keyword changed and the visibility subject's current
                    // value is true. A null value counts as not visible.
                    if (userRep.getOldKeyword() != userRep.getLatestSearchActionData().keyword
                            && presenter.visibleChangeObservable().value == true) {
                        presenter.clearDotPosition()
                        refreshUsers()
                    }
                    if (presenter.isPageVisible()) {
                        trackHelper.onShow()
                    }
                }
    }

    override fun onItemClick(user: SearchUser, position: Int) {
        // The click is tracked before navigation starts.
        trackHelper.trackUserClick(user, position, TrackHelper.ACTION_CLICK_USER)

        // The user page, as GoodsClickTracker.trackGoods opens it (that hub is not in the build yet).
        Routers.build("xhsdiscover://other_user_page").withString("uid", user.id).withString("nickname", user.nickname).withString("track_id", user.trackId).open(activity)
    }

    override fun onLiveClick(link: String) {
        // The live link is opened unchanged as a router destination.
        Routers.build(link)
                .open(activity)
    }

    override fun onFollowClick(user: SearchUser, position: Int) {
        // The follow logic is stored as the pending action. setGuard and then execute run it, with
        // the guard created from this activity.
        LoginActionManager.setAction {
            // An already followed user first gets a confirmation dialog. Only confirming changes
            // the state.
            if (user.followed) {
                // 显示取消关注弹窗
                presenter.showUnfollowDialog({
                    // The state flips and the row redraws with the FOLLOW payload before the
                    // request runs. The success callback only tracks, and errors only go to
                    // ErrorReporter.
                    user.followed = !user.followed
                    adapter.notifyItemChanged(position, UserItemBinder.UserItemPayload.FOLLOW)
                    trackHelper.trackUserClick(user, position, TrackHelper.ACTION_UNFOLLOW_CONFIRM)
                    FollowRequest()
                            .unfollow(user.id)
                            .`as`(AutoDispose.autoDisposable(this))
                            .subscribe({
                                // 取消关注成功
                                trackHelper.trackUserClick(user, position, TrackHelper.ACTION_UNFOLLOW_SUCCESS)
                            }, ErrorReporter::e)
                }, {
                    trackHelper.trackUserClick(user, position, TrackHelper.ACTION_UNFOLLOW_CANCEL)
                })
                // ACTION_UNFOLLOW is tracked right after the dialog is requested, before the user
                // answers.
                trackHelper.trackUserClick(user, position, TrackHelper.ACTION_UNFOLLOW)
            } else {
                // 关注用户
                if (AccountManager.isMe(user.id)) {
                    ToastUtils.showToast(R.string.lanbevio_result_user_view_text)
                } else {
                    trackHelper.trackUserClick(user, position, TrackHelper.ACTION_FOLLOW)

                    // The same optimistic flip as unfollow: the row shows followed before the
                    // server answers.
                    user.followed = !user.followed
                    adapter.notifyItemChanged(position, UserItemBinder.UserItemPayload.FOLLOW)

                    FollowRequest()
                            .follow(user.id)
                            .`as`(AutoDispose.autoDisposable(this))
                            .subscribe({ followResult ->
                                if (followResult.success) {
                                    // Only a result with success true broadcasts the follow event
                                    // and notifies the tracker. A false result changes nothing
                                    // here.
                                    EventBus.getSubject().onNext("STATUS_FOLLOW_USER_SUCCESS")
                                    trackHelper.onFollowSuccess(user)
                                }
                            }, ErrorReporter::e)
                }
            }
        }
        LoginActionManager.setGuard(DelayLoginActionGuard(activity, 4))
        LoginActionManager.execute()
    }

    fun trackAutocompleteAPMResult(type: ApmSearchResultType) {
        // Forwards the type to the shared APM reporter under the user-result page.
        app.apm.trace.SnsRequestReporter.instance.reportSnsRequestResult(LanbevioResultApmTrack.PAGE_RESULT_USER, type)
    }
}
