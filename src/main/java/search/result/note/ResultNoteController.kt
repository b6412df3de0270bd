/*
 * Drives the notes tab of the search result page. On attach, it registers a binder for every row
 * type and connects the page's streams: submitted queries, refresh and retry call search; filter
 * bar events call filter; reaching the end of the list calls loadMore. All three load through the
 * NoteSessionState. search and filter replace the whole list through showList, while loadMore
 * applies a diff through showDiff. Card and row taps are merged into noteEventSubject and handled
 * in one place, and tab changes switch the page tracking on and off.
 */
package search.result.note

import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.google.common.base.Optional
import com.lorvodex.foundation.framework.v2.BaseController
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.uber.autodispose.AutoDispose
import app.lanbevio.common.itembinder.EmptyPlaceholderItemBinder
import app.lanbevio.common.itembinder.LoadingItemBinder
import app.search.loading.EmptyPlaceholderItem
import app.search.loading.LoadingItem
import app.search.loading.NetworkErrorItem
import app.search.loading.UserEmptyRetryItem
import app.search.onebox.adapter.OneBoxSingleAdapter
import app.search.onebox.adapter.OneboxBinder
import app.search.onebox.events.ContextLinkActionHandler
import app.search.onebox.events.EasterEggActionHandler
import app.search.onebox.events.ItemClickActionHandler
import app.search.onebox.events.NoteDataHelper
import app.search.onebox.events.OneBoxActionDispatcher
import app.search.result.adapter.KidsModeEmptyAdapter
import app.search.result.adapter.NetworkErrorAdapter
import app.share.sharing.ShareListener
import app.share.sharing.screenshot.ScreenshotShare
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.platform.thread.SchedulerProvider
import search.result.feedback.FeedbackUserInfo
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import l.f0.g.p.g.d0.filter.FilterEvent
import lanbevio.result.recommend.queries.ResultNoteFilterTagAdapter
import lanbevio.search.model.SearchActionType
import lanbevio.search.model.AdsBean
import lanbevio.search.model.MixBoxInfo
import lanbevio.search.model.OneBoxItem
import search.onebox.user.OneBoxMovieBinder
import search.onebox.user.OneBoxPoiBinder
import search.onebox.user.OneBoxUserBinder
import search.result.convert.FollowEventData
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.lanbevio.entities.LiveCardBean
import search.result.live.binders.LiveCardItemBinder
import search.result.ad.binders.BannerAdItemBinder
import search.result.ad.binders.BrandAdItemBinder
import lanbevio.search.model.AdInfo
import search.result.ad.binders.NoteAdItemBinder
import search.result.ad.binders.SkuAdItemBinder
import feedback.model.DislikeTarget
import l.f0.g.p.g.d0.filter.FilterSortType
import lib.common.framework.page.reuse.PageContract
import search.helpers.ErrorReporter
import search.model.SearchInputAction
import search.result.convert.NoteClickEventType
import search.result.convert.NoteSessionState
import search.result.convert.NoteTrackHelper
import search.result.page.ResultItemViewScrollBean
import search.result.page.ResultType
import search.result.page.SearchSortType
import lanbevio.result.recommend.queries.LoginGuideAdapter
import lanbevio.result.recommend.queries.NoteActionHandler
import lanbevio.result.recommend.queries.NoteAiSkinAdapter
import lanbevio.result.recommend.queries.RecommendTopicsAdapter
import lanbevio.search.model.AiSkinItem
import lanbevio.search.model.SearchEmptyMarker
import lanbevio.search.model.SearchItemList
import login.gate.DelayLoginAction

/**
 * The notes tab of the search result page: each submitted query (the page's search actions) loads
 * the first page of note results through the session state, the list pages on as it is scrolled to
 * its end, and a refresh or a retry reloads the query. Its fields are set by
 * [FeedControllerInjector] under the names given there.
 */
class ResultNoteController : BaseController<NoteListPresenter, ResultNoteController, NoteFeedPresenter>() {
    lateinit var activity: XhsActivity
    lateinit var adapter: MultiTypeAdapter
    /** The note result session: query, paging, sections. */
    lateinit var dataStore: NoteSessionState
    /** The result page's screenshot share. */
    lateinit var repository: ScreenshotShare
    /** The notes tab's tracker. */
    lateinit var noteModel: NoteTrackHelper
    lateinit var filterTagHelper: NoteDataHelper
    lateinit var recommendWordsOptional: Optional<PageContract>
    /** Toolbar actions of the result page (SearchInputAction). */
    lateinit var searchActionSubject: PublishSubject<SearchInputAction>
    /** Clicks on the note cards and the other rows of the list. */
    lateinit var noteEventSubject: Subject<Pair<NoteClickEventType, Map<String, Any>>>
    /**
     * The app bar's offset, forwarded to the bottom buttons.
     */
    lateinit var positionObservable: Observable<Int>
    /**
     * Receives the filter row of each newly shown list, for the sticky filter bar.
     */
    lateinit var filterTagGroupObserver: Observer<ResultNoteFilterTagGroupWrapper>
    lateinit var stickerFilterSubject: Subject<FilterEvent>
    lateinit var recommendActionObservable: Observable<Pair<NoteClickEventType, Any>>
    /**
     * Receives where the list's filter row is laid out.
     */
    lateinit var filterTagRectObserver: Observer<Rect>
    lateinit var recommendActionSubject: Subject<Pair<NoteClickEventType, Any>>
    /** Scroll requests of the result page (a reselected tab scrolls its list to the top). */
    lateinit var resultPageObservable: Observable<ResultItemViewScrollBean>
    /**
     * Each emission reruns the stored query through search.
     */
    lateinit var refreshObservable: Observable<Unit>
    /** The submitted queries. */
    lateinit var searchActionObservable: Observable<SearchActionData>
    /** The tab shown on the result page. */
    lateinit var resultTypeObservable: Observable<ResultType>
    lateinit var keywordObservable: Observable<Pair<String, ShareListener>>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The binders go in before the presenter takes the adapter, so every row type has a binder
        // before the first item is bound.
        registerStatusBinders()
        presenter.initView(adapter)
        // The sticky filter bar over the list (sort, video/photo filter, tags).
        linker?.attachFeedBubble()
        // Sorts and filters picked on the sticky bar reload the first page through filter.
        stickerFilterSubject.`as`(AutoDispose.autoDisposable(this)).subscribe({ filter(it) }, ErrorReporter::e)
        // The impression tracker is bound to this list here and released on detach.
        noteModel.bindImpressionTracker(presenter.getRecyclerView())
        // The taps on the cards and rows of the list (ads, likes, recommended words, feedback ...).
        noteEventSubject.`as`(AutoDispose.autoDisposable(this))
                .subscribe({ NoteActionHandler.handleAction(it.first, it.second, activity, noteModel, dataStore, this) }, ErrorReporter::e)
        searchActionObservable.`as`(AutoDispose.autoDisposable(this)).subscribe({ search(it) }, ErrorReporter::e)
        refreshObservable.`as`(AutoDispose.autoDisposable(this)).subscribe({ search(dataStore.actionData) }, ErrorReporter::e)
        // The predicate reads the store's loading flag, so reaching the end while a load is still
        // running does not start another page.
        presenter.loadMore { !dataStore.loading.get() }
                .`as`(AutoDispose.autoDisposable(this)).subscribe({ loadMore() }, ErrorReporter::e)
        // The bottom buttons follow the result page's app bar offset.
        positionObservable.`as`(AutoDispose.autoDisposable(this)).subscribe(BottomOffsetForwarder(presenter), ErrorReporter::e)
        // How often the feedback bubble was shown to this user, from the store.
        Observable.just(true).map(CacheResultLoader).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this)).subscribe({ presenter.feedbackInfo = it.or(FeedbackUserInfo()) }, ErrorReporter::e)
        presenter.recyclerViewScrollEvents()
                .`as`(AutoDispose.autoDisposable(this)).subscribe({
                    presenter.updateBackTop()
                    // Far down the list, the bubble asks for feedback (at most three times, days apart); a shown bubble is counted in the store.
                    presenter.showFeedbackBubble(ResultNoteSaveAction)
                }, ErrorReporter::e)
        // Scroll requests meant for other tabs are ignored; the notes tab's own requests move this
        // list.
        resultPageObservable.filter { it.type == ResultType.RESULT_NOTE }
                .`as`(AutoDispose.autoDisposable(this)).subscribe({ presenter.scrollToPosition(it.position) }, ErrorReporter::e)
        resultTypeObservable.`as`(AutoDispose.autoDisposable(this)).subscribe({
            // The store is told which tab is shown; page tracking starts when the notes tab is
            // shown and ends for any other tab.
            dataStore.listener = it
            if (it == ResultType.RESULT_NOTE) noteModel.trackPageStart() else noteModel.trackPageEnd()
        }, ErrorReporter::e)
    }

    override fun onDetach() {
        // The page end is tracked and the impression tracker released before the base class
        // detaches.
        noteModel.trackPageEnd()
        noteModel.releaseImpressionTracker()
        super.onDetach()
    }

    private fun registerStatusBinders() {
        adapter.register(LoadingItem::class.java, LoadingItemBinder())
        // The filter bar's row in the list: where it is laid out places the sticky bar.
        val filterRow = ResultNoteFilterTagAdapter()
        // Each laid-out rectangle of the filter row is passed on, so the sticky bar can follow it.
        filterRow.hitRectSubject.`as`(AutoDispose.autoDisposable(this)).subscribe({ filterTagRectObserver.onNext(it) }, ErrorReporter::e)
        adapter.register(ResultNoteFilterTagGroupWrapper::class.java, filterRow)
        adapter.register(EmptyPlaceholderItem::class.java, EmptyPlaceholderItemBinder())
        // A live room among the notes: a tap opens the room and is tracked.
        val liveCard = LiveCardItemBinder()
        adapter.register(LiveCardBean::class.java, liveCard)
        liveCard.clickSubject.`as`(AutoDispose.autoDisposable(this)).subscribe({
            Routers.build(it.first.link).open(activity)
            noteModel.trackLiveCardClick(it.first, false, it.second)
        }, ErrorReporter::e)
        // The ad cards among the notes (goods, banner and note ads); a disliked note ad is removed.
        val noteAd = NoteAdItemBinder()
        val skuAd = SkuAdItemBinder()
        val bannerAd = BannerAdItemBinder()
        // The three ad binders share AdsBean; AdsItemTypeResolver chooses one of them for each
        // item.
        adapter.register(AdsBean::class).to(skuAd, bannerAd, noteAd).linkWith(AdsItemTypeResolver)
        // Position events of note ads are handled by StickerSelectionHandler, which is given this
        // controller.
        noteAd.positionSubject.`as`(AutoDispose.autoDisposable(this)).subscribe(StickerSelectionHandler(noteAd, this), ErrorReporter::e)
        // The brand zone's card (an AdInfo of the recommendations) over the notes.
        val brandAd = BrandAdItemBinder()
        adapter.register(AdInfo::class.java, brandAd)
        registerOneBoxBinders()
        adapter.register(UserEmptyRetryItem::class.java, KidsModeEmptyAdapter { })
        // The AI skin card and the topics row; with the ad cards their taps join the tab's events.
        val aiSkin = NoteAiSkinAdapter()
        adapter.register(AiSkinItem::class.java, aiSkin)
        val topics = RecommendTopicsAdapter()
        adapter.register(SearchItemList::class.java, topics)
        // These taps go into the same subject as the card taps, so NoteActionHandler handles them
        // all in one place.
        Observable.merge(listOf(skuAd.clickSubject, bannerAd.clickSubject, noteAd.clickSubject, brandAd.clickSubject, aiSkin.clickSubject, topics.clickSubject))
                .`as`(AutoDispose.autoDisposable(this)).subscribe({ noteEventSubject.onNext(it) }, ErrorReporter::e)
        // The login guide under a guest's results opens the login page.
        val loginGuide = LoginGuideAdapter()
        adapter.register(SearchEmptyMarker::class.java, loginGuide)
        loginGuide.clickSubject.`as`(AutoDispose.autoDisposable(this)).subscribe({ DelayLoginAction(activity, 0).openLogin() }, ErrorReporter::e)
        // Retry repeats the last query, marked as a retry.
        adapter.register(NetworkErrorItem::class.java, NetworkErrorAdapter { search(dataStore.actionData.copy(wordFrom = SearchActionType.RETRY)) })
    }

    /**
     * The onebox cards over the notes: a user, movie or place card (by the card's type), and a mix
     * box with one sub box or a row of them. A card's taps, follows and easter egg go to the onebox
     * handlers; a tap on a sub box opens its link.
     */
    private fun registerOneBoxBinders() {
        val userCard = OneBoxUserBinder()
        val movieCard = OneBoxMovieBinder()
        val poiCard = OneBoxPoiBinder()
        // OneBoxItem rows are split between the user, movie and place binders by
        // UserCardTypeResolver.
        adapter.register(OneBoxItem::class).to(userCard, movieCard, poiCard).linkWith(UserCardTypeResolver)
        Observable.merge(userCard.eventSubject, movieCard.clickSubject, poiCard.clickSubject)
                .`as`(AutoDispose.autoDisposable(this)).subscribe({ onOneBoxEvent(it) }, ErrorReporter::e)
        val singleBox = OneBoxSingleAdapter()
        val multiBox = OneboxBinder()
        // MixBoxInfo rows are split between the single box and the row of boxes by
        // SubBoxTypeResolver.
        adapter.register(MixBoxInfo::class).to(singleBox, multiBox).linkWith(SubBoxTypeResolver)
        Observable.merge(singleBox.clickItemEvent, multiBox.clickItemEvent)
                .`as`(AutoDispose.autoDisposable(this)).subscribe({
                    Routers.build(it.link).open(activity)
                    // A sub-box tap opens its link first and is then tracked as a click (false).
                    noteModel.trackSubBoxClick(it, false)
                }, ErrorReporter::e)
        multiBox.impressionItemEvent.`as`(AutoDispose.autoDisposable(this))
                .subscribe({ noteModel.trackSubBoxClick(it.second, true, it.first + 1) }, ErrorReporter::e)
    }

    private fun onOneBoxEvent(event: FollowEventData) {
        // All four handlers receive every event, in this order, with the same tracked search id.
        val searchId = dataStore.trackedSearchId
        OneBoxActionDispatcher.dispatch(activity, searchId, this, event, filterTagHelper)
        ContextLinkActionHandler.handle(activity, searchId, event, filterTagHelper)
        ItemClickActionHandler.handle(activity, searchId, event, filterTagHelper)
        EasterEggActionHandler.handle(event, filterTagHelper)
    }

    /** Sends the reader's dislike of the card at [position] and, once the server took it, removes the card. */
    fun dislikeNoteBridge(position: Int, target: DislikeTarget) {
        // If the position is out of range or the item there is not an AdsBean, the note id sent is
        // "".
        val noteId = (adapter.items.getOrNull(position) as? AdsBean)?.note?.id ?: ""
        dataStore.feedback("search_note", target.type.type, target.feedBackTargetId, noteId)
                .subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    (adapter.items as? MutableList<Any>)?.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }, ErrorReporter::e)
    }

    /** Loads the first page of note results of the query and shows them. */
    fun search(action: SearchActionData) {
        // The query is stored first, so refresh and retry can repeat it later.
        dataStore.actionData = action
        // A repeated query starts again from its first page.
        if (dataStore.keyword == action.keyword) dataStore.keyword = ""
        // The store reports its loading state through the callback, which shows or hides the
        // loading row.
        dataStore.loadNewSearch(action.keyword, action.wordFrom, true) { presenter.showLoading(it) }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ showList(it) }, ErrorReporter::e)
    }

    /** Appends the next page when the list is scrolled to its end. */
    fun loadMore() {
        // The store loads the next page and returns the new list together with its diff; showDiff
        // applies both.
        dataStore.loadNotesWithDiff()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ showDiff(it) }, ErrorReporter::e)
    }

    /** A sort or filter picked on the filter bar reloads the first page with it. */
    fun filter(event: FilterEvent) {
        // Only the three sort types are mapped; any other event passes a null sort and applies
        // only its tag info.
        val sort = when (event.type) {
            FilterSortType.FILTER_SORT_DEFAULT -> SearchSortType.DEFAULT
            FilterSortType.FILTER_SORT_HOT -> SearchSortType.HOT
            FilterSortType.FILTER_SORT_TIME -> SearchSortType.TIME
            else -> null
        }
        // The reload keeps the wordRequestId of the current query.
        dataStore.loadFilterOrSort(sort, event.tagInfo, null, dataStore.actionData.wordRequestId) { presenter.showLoading(it) }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ showList(it) }, ErrorReporter::e)
    }

    private fun showList(items: List<Any>) {
        // The whole list is replaced and redrawn, as a new first page calls for.
        adapter.items = items
        adapter.notifyDataSetChanged()
        // Only the first filter row of the new list is sent to the sticky bar, if the list has
        // one.
        items.filterIsInstance<ResultNoteFilterTagGroupWrapper>().firstOrNull()?.let { filterTagGroupObserver.onNext(it) }
        // A result page view is tracked for every first page, but not for the pages loaded later.
        noteModel.trackResultPageView()
    }

    private fun showDiff(update: Pair<List<Any>, DiffUtil.DiffResult>) {
        // The items are swapped in before the diff is dispatched, so the adapter binds the changed
        // positions against the new list.
        adapter.items = update.first
        update.second.dispatchUpdatesTo(adapter)
    }
}
