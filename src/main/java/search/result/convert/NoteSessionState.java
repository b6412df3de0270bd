/*
 * Keeps the state of one note search result and flattens it into the shown list with
 * buildDisplayList: keyword, sort, filter selection, search ids, paging counters, and the header,
 * note and word rows. loadNewSearch, loadFilterOrSort and loadNotesWithDiff each build an
 * Observable that checks the shared loading flag, updates ids and paging, and requests a page from
 * SearchNoteRepository. Each then splits the items into sections and emits the rebuilt list on the
 * Android main thread. loadNotesWithDiff and refreshDiff also emit a DiffUtil result against the
 * list from before the change.
 */
package search.result.convert;

import android.content.Intent;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.lorvodex.lanbevio.entities.LiveCardBean;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.lanbevio.search.result.notes.SearchNotesDiffCalculator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;

import search.common.SearchIntentHelper;
import app.share.entities.FollowResult;
import app.apm.trace.SnsRequestReporter.ApmSearchResultType;
import app.apm.trace.SearchPerfTracer;
import lanbevio.search.model.AdsBean;
import lanbevio.search.model.AiSkinItem;
import lanbevio.search.model.CommunityRecommendQueriesItem;
import lanbevio.search.model.CommunityRecommendUserItem;
import lanbevio.search.model.NoteRecommendInfo;
import lanbevio.search.model.SearchEmptyMarker;
import lanbevio.search.model.SearchActionType;
import app.search.bean.tag.GsonFilterTag;
import search.result.page.ResultType;
import search.result.page.SearchSortType;
import app.search.loading.EmptyPlaceholderItem;
import app.search.loading.LoadingItem;
import app.search.loading.NetworkErrorItem;
import app.search.loading.UserEmptyRetryItem;
import lanbevio.search.core.SearchIdManager;
import search.helpers.ErrorReporter;
import search.helpers.SearchUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoteSessionState {

    /**
     * Read only in loadNewSearch, where SearchIntentHelper.getApiExtra turns it into an extra
     * request argument.
     */
    public Intent intent = new Intent();

    /**
     * Sent as the search word argument of every note request; only setSearchWord changes it.
     */
    public String searchWord = "";

    /**
     * Passed unchanged with every note request; only setFilterParams changes it.
     */
    public String filterParams = "";

    /**
     * Sent with the next loadNewSearch request and set back to empty as soon as that request has
     * been built, so a tag reaches the server once.
     */
    public String sourceTag = "";

    /**
     * Starts as COMPREHENSIVE. loadNewSearch sets DEFAULT when the keyword changes, and
     * loadFilterOrSort stores a non-null requested sort only after a page arrives.
     */
    public volatile SearchSortType sortType = SearchSortType.COMPREHENSIVE;

    /**
     * Changed only through setKeyword, which loadNewSearch calls when its first pair arrives.
     * Until then loadNewSearch compares against the previous keyword to decide whether to reset
     * paging and sort.
     */
    public String keyword = "";

    /**
     * Only stored and returned; nothing in this class calls it.
     */
    public ResultType listener;

    /**
     * Search id sent with every request. loadNewSearch sets it to the pure id or root@pure.
     * loadFilterOrSort sets it to pure@ followed by a fresh id, using the text null when the pure
     * id is empty.
     */
    public volatile String trackedSearchId = "";

    /**
     * Regenerated by each loadNewSearch whose value passes the loading check; it becomes the root
     * id when SearchIdManager holds none.
     */
    public String pureSearchId = "";
    /**
     * When true, the next loadNotesWithDiff request passes recommend_user as its source; that load
     * sets it back to false once a page arrives.
     */
    public boolean hasMore;
    /**
     * Running total of searchable items received for the current result: notes, ads, and query and
     * user recommendations. It is sent with each request. Example: a first page of 18 notes, one
     * ad and a LoadingItem gives 19.
     */
    public int loadedCount;
    /**
     * Last page loaded; each request asks for loadedPage + 1. It is reset to 0 before a first-page
     * request and set to 1 once a first page has display items, so the following loadNotesWithDiff
     * asks for page 2.
     */
    public int loadedPage;
    /**
     * Fixed at 20 by the constructor and sent as the page size of each request.
     */
    public final int pageSize;

    /**
     * Raw filter bar model. Readers in this class go through getFilterGroupWrapper, which can hide
     * it; getCount is the exception and reads the field directly.
     */
    public volatile ResultNoteFilterTagGroupWrapper filterGroupWrapper;
    /**
     * The NoteRecommendInfo that heads the word section; buildDisplayList shows it only while
     * wordItems is non-empty.
     */
    public NoteRecommendInfo wordItem;
    /**
     * Sent with every request; only setPageIndex changes it.
     */
    public int pageIndex;
    /**
     * -1 until set. loadNewSearch and loadFilterOrSort set it to the current time in milliseconds
     * whenever their chains end.
     */
    public long lastUpdateTime;
    /**
     * Handed to the repository with every request; this class never emits on it.
     */
    public final PublishSubject<ApmSearchResultType> searchEvents;

    /**
     * Rows above the filter bar. loadNewSearch puts REC sections and the non-display items of NOTE
     * sections in front of them. It clears them when the keyword changes or clearHeaders is set.
     */
    public List<? extends Object> headerItems = CollectionsKt.emptyList();

    /**
     * Note section rows, shown ahead of the word section. This is the only list whose last item
     * loadNotesWithDiff checks before loading more, and the only one refreshDiff edits.
     */
    public List<? extends Object> noteItems = CollectionsKt.emptyList();

    /**
     * Rows from the last NoteRecommendInfo of a response onward, with NoteRecommendInfo entries
     * left out.
     */
    public List<? extends Object> wordItems = CollectionsKt.emptyList();

    /**
     * Items held back by note folding in loadNotesWithDiff, which refreshDiff appends to
     * noteItems. Each folded page replaces this list, and new searches and filter or sort reloads
     * whose checks pass empty it.
     */
    public List<? extends Object> extraItems = CollectionsKt.emptyList();

    public volatile SearchActionData actionData = new SearchActionData(null, null, null, 7, null);

    /**
     * Set to the wordRequestId of the last filter or sort reload and sent with later loadNewSearch
     * and loadNotesWithDiff requests.
     */
    public volatile String filterSource = "";

    /**
     * Serialized as the filter argument of loadNewSearch and applied to the first FILTER section
     * it receives, after which it is emptied.
     */
    public List<GsonFilterTag> defaultFilters = CollectionsKt.emptyList();
    /**
     * Shared busy flag. A load method reads it when called and skips its request if it is set.
     * Each subscription sets it with compareAndSet and clears it on completion or error, but only
     * if that subscription was the one that set it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public NoteSessionState() {
        PublishSubject<ApmSearchResultType> subject = PublishSubject.create();
        this.searchEvents = subject;
        this.pageSize = 20;
        this.lastUpdateTime = -1L;
    }

    /**
     * Flattens the sections in fixed order: headers, the filter bar when getFilterGroupWrapper
     * returns one, notes, then wordItem and wordItems. Example: headers [H], a wrapper W with a
     * selected tag, notes [N1, N2], wordItem R and wordItems [w1] give [H, W, N1, N2, R, w1]. A
     * new ArrayList is built on each call, so a list captured before a change keeps its contents
     * for diffing.
     */
    public final List<Object> buildDisplayList() {
        ArrayList<Object> arrayList = new ArrayList<>();
        List<? extends Object> list = this.headerItems;
        if (!(!list.isEmpty())) {
            list = null;
        }
        if (list != null) {
            arrayList.addAll(list);
        }
        ResultNoteFilterTagGroupWrapper filterGroupWrapper = getFilterGroupWrapper();
        if (filterGroupWrapper != null) {
            arrayList.add(filterGroupWrapper);
        }
        List<? extends Object> list2 = this.noteItems;
        if (!(!list2.isEmpty())) {
            list2 = null;
        }
        if (list2 != null) {
            arrayList.addAll(list2);
        }
        List<? extends Object> list3 = this.wordItems;
        if (!(!list3.isEmpty())) {
            list3 = null;
        }
        // wordItem is added only together with a non-empty wordItems, so a response ending in a
        // NoteRecommendInfo shows no word heading.
        if (list3 != null) {
            NoteRecommendInfo noteRecommendInfo = this.wordItem;
            if (noteRecommendInfo != null) {
                arrayList.add(noteRecommendInfo);
            }
            arrayList.addAll(list3);
        }
        return arrayList;
    }

    /**
     * The calculator receives the lists in the reverse order, old list first, and move detection
     * is off.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> calculateDiffPair(List<? extends Object> newList, List<? extends Object> oldList) {
        // The first value of the pair is newList, for the caller to submit together with the diff.
        return new Pair(newList, DiffUtil.calculateDiff(new SearchNotesDiffCalculator(oldList, newList), false));
    }

    /**
     * Decides which response items belong in the note and word sections. It accepts twelve types
     * and returns false for anything else, null included. In loadNewSearch the rejected items of a
     * NOTE section become header rows; the other loaders drop them.
     */
    public final boolean isDisplayItem(Object obj) {
        if (obj instanceof SearchNoteItem) {
            return true;
        }
        if (obj instanceof AdsBean) {
            return true;
        }
        if (obj instanceof CommunityRecommendQueriesItem) {
            return true;
        }
        if (obj instanceof CommunityRecommendUserItem) {
            return true;
        }
        if (obj instanceof NoteRecommendInfo) {
            return true;
        }
        if (obj instanceof SearchEmptyMarker) {
            return true;
        }
        if (obj instanceof EmptyPlaceholderItem) {
            return true;
        }
        if (obj instanceof UserEmptyRetryItem) {
            return true;
        }
        if (obj instanceof LoadingItem) {
            return true;
        }
        if (obj instanceof NetworkErrorItem) {
            return true;
        }
        if (obj instanceof AiSkinItem) {
            return true;
        }
        return obj instanceof LiveCardBean;
    }

    /**
     * Selects the items counted in loadedCount: notes, ads and the two community recommendation
     * types. Status rows, markers, recommend infos, AI skin items and live cards are not counted.
     */
    public final boolean isSearchableItem(Object obj) {
        if (obj instanceof SearchNoteItem) {
            return true;
        }
        if (obj instanceof CommunityRecommendQueriesItem) {
            return true;
        }
        if (obj instanceof AdsBean) {
            return true;
        }
        return obj instanceof CommunityRecommendUserItem;
    }

    /**
     * Looks for a tag with the same id in the visible filter groups and reports whether it differs
     * from the given tag by equals; the first id match decides. A null tag, a hidden or absent
     * wrapper, a null group list or an unknown id all give false.
     */
    public final boolean isTagChanged(ResultNoteFilterTag resultNoteFilterTag) {
        ResultNoteFilterTagGroupWrapper filterGroupWrapper;
        List<ResultNoteFilterTagGroup> list;
        if (resultNoteFilterTag == null || (filterGroupWrapper = getFilterGroupWrapper()) == null || (list = filterGroupWrapper.getList()) == null) {
            return false;
        }
        for (ResultNoteFilterTagGroup resultNoteFilterTagGroup : list) {
            for (ResultNoteFilterTag resultNoteFilterTag2 : resultNoteFilterTagGroup.getFilterTags()) {
                if (Intrinsics.areEqual(resultNoteFilterTag2.getId(), resultNoteFilterTag.getId())) {
                    return !Intrinsics.areEqual(resultNoteFilterTag2, resultNoteFilterTag);
                }
            }
        }
        return false;
    }

    /**
     * Static pass-through accessors for the operator callbacks in the load methods; each one
     * reads, writes or calls exactly one member and does nothing else.
     */
    public static final List access$buildDisplayList(NoteSessionState noteSessionState) {
        return noteSessionState.buildDisplayList();
    }

    public static final Pair access$calculateDiffPair(NoteSessionState noteSessionState, List list, List list2) {
        return noteSessionState.calculateDiffPair(list, list2);
    }

    public static final void access$setLoadedPage$p(NoteSessionState noteSessionState, int i2) {
        noteSessionState.loadedPage = i2;
    }

    public static final void access$setFilterGroupWrapper$p(NoteSessionState noteSessionState, ResultNoteFilterTagGroupWrapper resultNoteFilterTagGroupWrapper) {
        noteSessionState.filterGroupWrapper = resultNoteFilterTagGroupWrapper;
    }

    public static final void access$setPureSearchId$p(NoteSessionState noteSessionState, String str) {
        noteSessionState.pureSearchId = str;
    }

    public static final void access$setExtraItems$p(NoteSessionState noteSessionState, List list) {
        noteSessionState.extraItems = list;
    }

    public static final void access$setWordItem$p(NoteSessionState noteSessionState, NoteRecommendInfo noteRecommendInfo) {
        noteSessionState.wordItem = noteRecommendInfo;
    }

    public static final boolean access$isTagChanged(NoteSessionState noteSessionState, ResultNoteFilterTag resultNoteFilterTag) {
        return noteSessionState.isTagChanged(resultNoteFilterTag);
    }

    public static final boolean access$isSearchableItem(NoteSessionState noteSessionState, Object obj) {
        return noteSessionState.isSearchableItem(obj);
    }

    public static final int access$getLoadedPage$p(NoteSessionState noteSessionState) {
        return noteSessionState.loadedPage;
    }

    public static final void access$setLoadedCount$p(NoteSessionState noteSessionState, int i2) {
        noteSessionState.loadedCount = i2;
    }

    public static final void access$setNoteItems$p(NoteSessionState noteSessionState, List list) {
        noteSessionState.noteItems = list;
    }

    public static final boolean access$isDisplayItem(NoteSessionState noteSessionState, Object obj) {
        return noteSessionState.isDisplayItem(obj);
    }

    public static final int access$getLoadedCount$p(NoteSessionState noteSessionState) {
        return noteSessionState.loadedCount;
    }

    public static final void access$setWordItems$p(NoteSessionState noteSessionState, List list) {
        noteSessionState.wordItems = list;
    }

    public static final List access$getNoteItems$p(NoteSessionState noteSessionState) {
        return noteSessionState.noteItems;
    }

    public static final void access$setHeaderItems$p(NoteSessionState noteSessionState, List list) {
        noteSessionState.headerItems = list;
    }

    public static final int access$getPageSize$p(NoteSessionState noteSessionState) {
        return noteSessionState.pageSize;
    }

    public static final String access$getPureSearchId$p(NoteSessionState noteSessionState) {
        return noteSessionState.pureSearchId;
    }

    public static final List access$getWordItems$p(NoteSessionState noteSessionState) {
        return noteSessionState.wordItems;
    }

    public static final NoteRecommendInfo access$getWordItem$p(NoteSessionState noteSessionState) {
        return noteSessionState.wordItem;
    }

    public static final List access$getHeaderItems$p(NoteSessionState noteSessionState) {
        return noteSessionState.headerItems;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final String getSourceTag() {
        return this.sourceTag;
    }

    public final PublishSubject<ApmSearchResultType> getSearchEvents() {
        return this.searchEvents;
    }

    public final ResultType getListener() {
        return this.listener;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final String getFilterSource() {
        return this.filterSource;
    }

    public final AtomicBoolean getLoading() {
        return this.loading;
    }

    public final String getFilterParams() {
        return this.filterParams;
    }

    /**
     * The filter bar is hidden while the note list shows an empty or error state, or while
     * recommended words follow the notes, unless a filter is selected.
     */
    public final ResultNoteFilterTagGroupWrapper getFilterGroupWrapper() {
        boolean hasStatusItem = false;
        List<? extends Object> list = this.noteItems;
        Iterator<? extends Object> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof EmptyPlaceholderItem || next instanceof NetworkErrorItem) {
                hasStatusItem = true;
                break;
            }
        }
        // Example: when noteItems contains a NetworkErrorItem, or wordItems is non-empty, and no
        // tag is selected, this returns null. buildDisplayList then drops the bar, and
        // isTagChanged and the load requests see no filter groups.
        if (hasStatusItem || !this.wordItems.isEmpty()) {
            ResultNoteFilterTagGroupWrapper filterGroupWrapper = this.filterGroupWrapper;
            if (filterGroupWrapper == null || !SearchUiConverterKt.hasSelectedItem(filterGroupWrapper)) {
                return null;
            }
        }
        return this.filterGroupWrapper;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getTrackedSearchId() {
        return this.trackedSearchId;
    }

    public final SearchSortType getSortType() {
        return this.sortType;
    }

    public final List<GsonFilterTag> getDefaultFilters() {
        return this.defaultFilters;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final SearchActionData getActionData() {
        return this.actionData;
    }

    public final int getCount() {
        // Header rows plus one for the raw filterGroupWrapper field, which is counted even while
        // getFilterGroupWrapper hides it. Example: two headers and a stored wrapper give 3.
        return this.headerItems.size() + (this.filterGroupWrapper != null ? 1 : 0);
    }

    public final String getSearchWord() {
        return this.searchWord;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    public final void setFilterParams(String filterParams) {
        this.filterParams = filterParams;
    }

    public final void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public final void setTrackedSearchId(String trackedSearchId) {
        this.trackedSearchId = trackedSearchId;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setSortType(SearchSortType searchSortType) {
        this.sortType = searchSortType;
    }

    public final void setFilterSource(String filterSource) {
        this.filterSource = filterSource;
    }

    public final void setDefaultFilters(List<GsonFilterTag> defaultFilters) {
        this.defaultFilters = defaultFilters;
    }

    public final void setListener(ResultType resultType) {
        this.listener = resultType;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setActionData(SearchActionData searchActionData) {
        this.actionData = searchActionData;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Delegates to SearchRepository.dislikeNote and changes no state here.
     */
    public final Observable<FollowResult> feedback(String type, String feedbackType, String targetId, String noteId) {
        return SearchRepository.INSTANCE.dislikeNote(type, feedbackType, targetId, noteId);
    }

    /**
     * Reloads the first page for a new sort, a new tag selection or both; a null searchSortType
     * keeps the current sort for the request. The selection goes into the request filter at once,
     * but, like the sort, it is stored only after a page arrives. showLoading gets true before the
     * request and false when the chain ends; the emitted value is the rebuilt display list.
     */
    public final Observable<List<Object>> loadFilterOrSort(final SearchSortType searchSortType, final ResultNoteFilterTag resultNoteFilterTag, final ResultNoteFilterTagGroupWrapper resultNoteFilterTagGroupWrapper, final String wordRequestId, final Function1<? super Boolean, Unit> showLoading) {
        // Tracing starts when the method is called, before subscription, even if the checks below
        // drop the load.
        SearchPerfTracer.instance.startNoteSearchTrace();
        // Per-call flag, true only if this subscription set the shared loading flag, so only that
        // subscription clears it.
        final AtomicBoolean acquired = new AtomicBoolean(false);
        // The loading state is read here, when the method is called. If it is set, the filter
        // drops the value and the chain completes with no request and no list emitted.
        Observable<List<Object>> observable = Observable.just(Boolean.valueOf(this.loading.get()))
                .filter(InvertBooleanPredicate.INSTANCE)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public final boolean test(Boolean value) {
                        // Only reload when the sort or the filter selection actually changed.
                        if (getSortType() == searchSortType && !access$isTagChanged(NoteSessionState.this, resultNoteFilterTag)) {
                            // With the same sort and an unchanged tag, the load still goes ahead
                            // when the passed wrapper differs from the visible one by equals. A
                            // null searchSortType matches the current sort only if that is null
                            // too, so it always passes.
                            return !Intrinsics.areEqual(resultNoteFilterTagGroupWrapper, getFilterGroupWrapper());
                        }
                        return true;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean value) {
                        // Paging restarts so the request asks for page 1 with a count of 0.
                        access$setLoadedPage$p(NoteSessionState.this, 0);
                        String pureId = access$getPureSearchId$p(NoteSessionState.this);
                        // Example: a pureSearchId of abc gives abc@ followed by a newly generated
                        // id, and an empty pure id gives null@ followed by one. The root id is not
                        // changed here.
                        setTrackedSearchId((pureId.length() == 0 ? "null" : access$getPureSearchId$p(NoteSessionState.this))
                                + '@' + SearchUtils.INSTANCE.generateId());
                        access$setLoadedCount$p(NoteSessionState.this, 0);
                        // Later loadNotesWithDiff and loadNewSearch requests send this value as
                        // their filter source.
                        setFilterSource(wordRequestId);
                        // Folded items of the previous list are discarded so refreshDiff cannot
                        // append them to the new one.
                        access$setExtraItems$p(NoteSessionState.this, CollectionsKt.emptyList());
                        ErrorReporter.log("SEARCH_ID", "filterOrSort:trackedSearchId = " + getTrackedSearchId()
                                + ", pureSearchId = " + access$getPureSearchId$p(NoteSessionState.this)
                                + ", rootSearchId = " + SearchIdManager.instance.getRootSearchId());
                    }
                })
                .flatMap(new Function<Boolean, Observable<List<Object>>>() {
                    @Override
                    public final Observable<List<Object>> apply(Boolean value) {
                        // Reached only after both filters pass, so a dropped load never shows the
                        // loading state, though doFinally still calls showLoading(false).
                        showLoading.invoke(true);
                        SearchNoteRepository model = SearchNoteRepository.INSTANCE;
                        String currentKeyword = getKeyword();
                        // The request filter is the visible wrapper with the new selection applied
                        // by updateFilterTagSelection; the stored wrapper is not changed here.
                        String filterJson = new Gson().toJson(NoteParamsUtils.buildFilterTagsFromGroups(
                                NoteParamsUtils.updateFilterTagSelection(getFilterGroupWrapper(), resultNoteFilterTag, resultNoteFilterTagGroupWrapper)));
                        SearchSortType requestSortType = searchSortType;
                        if (requestSortType == null) {
                            requestSortType = getSortType();
                        }
                        return SearchNoteRepository.getNoteList$default(model, currentKeyword, filterJson, requestSortType.getStrValue(),
                                access$getLoadedPage$p(NoteSessionState.this) + 1, access$getPageSize$p(NoteSessionState.this),
                                getFilterParams(), getTrackedSearchId(), getSearchWord(), null,
                                access$getLoadedCount$p(NoteSessionState.this), getPageIndex(), wordRequestId, null,
                                getSearchEvents(), 4352, null);
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Although this sits below the request, its callback runs when Observable.just
                    // signals onSubscribe, before it emits, so the flag is claimed before the
                    // request is made.
                    @Override
                    public void accept(Disposable disposable) {
                        acquired.set(getLoading().compareAndSet(false, true));
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public final void run() {
                        // Runs on completion or error and releases the flag only for the
                        // subscription that claimed it.
                        if (acquired.get()) {
                            getLoading().compareAndSet(true, false);
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        // Runs after completion, error or disposal, including when a filter
                        // dropped the value, so the timestamp is also updated for a skipped load.
                        showLoading.invoke(false);
                        setLastUpdateTime(System.currentTimeMillis());
                    }
                })
                .doOnNext(new Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> list) {
                        // The sort and tag selection are committed only when a page arrives; an
                        // error leaves the previous sort and selection in place.
                        if (searchSortType != null) {
                            setSortType(searchSortType);
                        }
                        ResultNoteFilterTagGroupWrapper wrapper = getFilterGroupWrapper();
                        // When the bar is hidden the getter returns null and the new selection is
                        // not stored.
                        if (wrapper != null) {
                            wrapper.setList(NoteParamsUtils.updateFilterTagSelection(getFilterGroupWrapper(), resultNoteFilterTag, resultNoteFilterTagGroupWrapper));
                        }
                    }
                })
                .map(new Function<List<Object>, List<Object>>() {
                    @Override
                    public final List<Object> apply(List<Object> list) {
                        // noteItems is cleared first. If the page has no display items, it stays
                        // empty, loadedPage and loadedCount stay at 0, and wordItem and wordItems
                        // keep their old values.
                        access$setNoteItems$p(NoteSessionState.this, CollectionsKt.emptyList());
                        ArrayList<Object> notes = new ArrayList<>();
                        for (Object item : list) {
                            if (access$isDisplayItem(NoteSessionState.this, item)) {
                                notes.add(item);
                            }
                        }
                        if (!notes.isEmpty()) {
                            // Items from the last recommend info on belong to the word section.
                            ListIterator<Object> iterator = notes.listIterator(notes.size());
                            int wordIndex;
                            while (true) {
                                if (!iterator.hasPrevious()) {
                                    wordIndex = -1;
                                    break;
                                }
                                if (iterator.previous() instanceof NoteRecommendInfo) {
                                    // After previous() returns the item at index i, nextIndex() is
                                    // i, so wordIndex is the position of that NoteRecommendInfo.
                                    wordIndex = iterator.nextIndex();
                                    break;
                                }
                            }
                            // Example: [N1, N2, R, w1, w2] gives wordIndex 2, so noteItems [N1,
                            // N2], wordItem R and wordItems [w1, w2]. [N1, R] gives noteItems
                            // [N1], wordItem R and empty wordItems. With no NoteRecommendInfo,
                            // wordIndex is -1 and every item is a note.
                            if (wordIndex < 0 || notes.size() <= wordIndex) {
                                access$setNoteItems$p(NoteSessionState.this, notes);
                                access$setWordItem$p(NoteSessionState.this, null);
                                access$setWordItems$p(NoteSessionState.this, CollectionsKt.emptyList());
                            } else {
                                access$setNoteItems$p(NoteSessionState.this, notes.subList(0, wordIndex));
                                Object word = CollectionsKt.getOrNull(notes, wordIndex);
                                if (!(word instanceof NoteRecommendInfo)) {
                                    word = null;
                                }
                                access$setWordItem$p(NoteSessionState.this, (NoteRecommendInfo) word);
                                ArrayList<Object> words = new ArrayList<>();
                                // Only the last NoteRecommendInfo splits the list; earlier ones
                                // stay in noteItems as display rows.
                                for (Object item : notes.subList(wordIndex, notes.size())) {
                                    if (!(item instanceof NoteRecommendInfo)) {
                                        words.add(item);
                                    }
                                }
                                access$setWordItems$p(NoteSessionState.this, words);
                            }
                            access$setLoadedPage$p(NoteSessionState.this, 1);
                            ArrayList<Object> searchable = new ArrayList<>();
                            for (Object item : notes) {
                                if (access$isSearchableItem(NoteSessionState.this, item)) {
                                    searchable.add(item);
                                }
                            }
                            // Counts searchable items in both sections, since notes still holds
                            // the whole page here.
                            access$setLoadedCount$p(NoteSessionState.this, searchable.size());
                        }
                        return access$buildDisplayList(NoteSessionState.this);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Loads the next page and appends it to the note or word section, emitting the new display
     * list with a diff against the list from before. Unlike the other loads, it calls no
     * showLoading, starts no trace and leaves lastUpdateTime unchanged.
     */
    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadNotesWithDiff() {
        final AtomicBoolean acquired = new AtomicBoolean(false);
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> observable = Observable.just(Boolean.valueOf(this.loading.get()))
                .filter(new Predicate<Boolean>() {
                    @Override
                    public final boolean test(Boolean value) {
                        // Load more only when idle and the list does not end in a marker or status item.
                        if (!value) {
                            // value is the loading state read when the method was called. Example:
                            // an empty note list, or one ending in a note or an active
                            // LoadingItem, loads. One ending in an inactive LoadingItem, a marker
                            // or a status row does not.
                            Object last = CollectionsKt.lastOrNull(access$getNoteItems$p(NoteSessionState.this));
                            if (!(last instanceof SearchEmptyMarker) && !(last instanceof NetworkErrorItem)
                                    && !(last instanceof EmptyPlaceholderItem) && !(last instanceof UserEmptyRetryItem)) {
                                LoadingItem loadingItem = last instanceof LoadingItem ? (LoadingItem) last : null;
                                if (loadingItem == null || loadingItem.isActive()) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                })
                .flatMap(new Function<Boolean, Observable<List<Object>>>() {
                    @Override
                    public final Observable<List<Object>> apply(Boolean value) {
                        String source;
                        // hasMore selects the recommend_user source for this one request; the map
                        // below clears it when the page arrives.
                        if (getHasMore()) {
                            source = "recommend_user";
                        } else {
                            source = "";
                        }
                        SearchNoteRepository model = SearchNoteRepository.INSTANCE;
                        String currentKeyword = getKeyword();
                        Gson gson = new Gson();
                        // Uses the visible wrapper; when the bar is hidden the groups are null,
                        // and that null is what buildFilterTagsFromGroups receives.
                        ResultNoteFilterTagGroupWrapper wrapper = getFilterGroupWrapper();
                        List<ResultNoteFilterTagGroup> groups;
                        if (wrapper != null) {
                            groups = wrapper.getList();
                        } else {
                            groups = null;
                        }
                        String filterJson = gson.toJson(NoteParamsUtils.buildFilterTagsFromGroups(groups));
                        // Requests page loadedPage + 1 with the current sort and the filterSource
                        // left by the last filter or sort reload.
                        return SearchNoteRepository.getNoteList$default(model, currentKeyword, filterJson, getSortType().getStrValue(),
                                access$getLoadedPage$p(NoteSessionState.this) + 1, access$getPageSize$p(NoteSessionState.this),
                                getFilterParams(), getTrackedSearchId(), getSearchWord(), null,
                                access$getLoadedCount$p(NoteSessionState.this), getPageIndex(), getFilterSource(), source,
                                getSearchEvents(), 256, null);
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Claimed and released the same way as in loadFilterOrSort.
                        acquired.set(getLoading().compareAndSet(false, true));
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public final void run() {
                        if (acquired.get()) {
                            getLoading().compareAndSet(true, false);
                        }
                    }
                })
                .map(new Function<List<Object>, List<Object>>() {
                    @Override
                    public final List<Object> apply(List<Object> list) {
                        // Network errors are dropped, and each EmptyPlaceholderItem becomes an
                        // inactive LoadingItem with the same text id. Once that item ends
                        // noteItems, the check at the top of this method stops further loads.
                        setHasMore(false);
                        ArrayList<Object> withoutErrors = new ArrayList<>();
                        for (Object item : list) {
                            if (!(item instanceof NetworkErrorItem)) {
                                withoutErrors.add(item);
                            }
                        }
                        ArrayList<Object> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withoutErrors, 10));
                        for (Object item : withoutErrors) {
                            Object mapped = item;
                            if (item instanceof EmptyPlaceholderItem) {
                                mapped = new LoadingItem(false, ((EmptyPlaceholderItem) item).getTextId());
                            }
                            converted.add(mapped);
                        }
                        return converted;
                    }
                })
                .map(new Function<List<Object>, List<Object>>() {
                    @Override
                    public final List<Object> apply(List<Object> list) {
                        List<Object> result = list;
                        if (SearchUtils.isNoteFoldEnabled()) {
                            // Keep the list at 25 notes; the rest is held back until the marker is expanded.
                            int limit = 25 - access$getNoteItems$p(NoteSessionState.this).size();
                            ArrayList<Object> extra = new ArrayList<>();
                            int index = 0;
                            for (Object item : list) {
                                // Guards the int index against overflow on very long lists.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                if (index > limit) {
                                    extra.add(item);
                                }
                                index++;
                            }
                            // extraItems is replaced, not added to, on each folded page.
                            access$setExtraItems$p(NoteSessionState.this, extra);
                            Collection<Object> shown = new ArrayList<>();
                            int shownIndex = 0;
                            for (Object item : list) {
                                if (shownIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                if (shownIndex <= limit) {
                                    shown.add(item);
                                }
                                shownIndex++;
                            }
                            // A SearchEmptyMarker is appended on every folded page, even when
                            // nothing is held back. When the page has no NoteRecommendInfo, the
                            // marker ends noteItems and stops further loads until refreshDiff
                            // removes it.
                            return CollectionsKt.plus(shown, CollectionsKt.listOf(new SearchEmptyMarker()));
                        }
                        return result;
                    }
                })
                .map(new Function<List<Object>, Pair<List<Object>, DiffUtil.DiffResult>>() {
                    @Override
                    public final Pair<List<Object>, DiffUtil.DiffResult> apply(List<Object> searchList) {
                        // The old list is taken before any section changes, so the diff compares
                        // the lists before and after this page.
                        List<Object> oldList = access$buildDisplayList(NoteSessionState.this);
                        ListIterator<Object> iterator = searchList.listIterator(searchList.size());
                        int wordIndex;
                        while (true) {
                            if (!iterator.hasPrevious()) {
                                wordIndex = -1;
                                break;
                            }
                            if (iterator.previous() instanceof NoteRecommendInfo) {
                                wordIndex = iterator.nextIndex();
                                break;
                            }
                        }
                        if (wordIndex < 0 || searchList.size() <= wordIndex) {
                            List<? extends Object> currentNotes = access$getNoteItems$p(NoteSessionState.this);
                            Collection<Object> keptNotes = new ArrayList<>();
                            for (Object item : currentNotes) {
                                // Every LoadingItem in the current notes is removed before the new
                                // page is appended after them.
                                if (!(item instanceof LoadingItem)) {
                                    keptNotes.add(item);
                                }
                            }
                            Collection<Object> addedNotes = new ArrayList<>();
                            for (Object item : searchList) {
                                if (access$isDisplayItem(NoteSessionState.this, item)) {
                                    addedNotes.add(item);
                                }
                            }
                            access$setNoteItems$p(NoteSessionState.this, CollectionsKt.plus(keptNotes, addedNotes));
                        } else {
                            // Example: noteItems [N1, L], an existing wordItem and page [N2, R,
                            // w1] give noteItems [N1, N2] and keep the old wordItem. wordItems
                            // becomes the old word rows, minus any LoadingItem, followed by w1.
                            List<? extends Object> currentNotes = access$getNoteItems$p(NoteSessionState.this);
                            Collection<Object> keptNotes = new ArrayList<>();
                            for (Object item : currentNotes) {
                                if (!(item instanceof LoadingItem)) {
                                    keptNotes.add(item);
                                }
                            }
                            Collection<Object> addedNotes = new ArrayList<>();
                            for (Object item : searchList.subList(0, wordIndex)) {
                                if (access$isDisplayItem(NoteSessionState.this, item)) {
                                    addedNotes.add(item);
                                }
                            }
                            access$setNoteItems$p(NoteSessionState.this, CollectionsKt.plus(keptNotes, addedNotes));
                            // Only the first recommend info becomes wordItem; on later pages the
                            // NoteRecommendInfo at wordIndex is left out of every section.
                            if (access$getWordItem$p(NoteSessionState.this) == null) {
                                Object word = CollectionsKt.getOrNull(searchList, wordIndex);
                                if (!(word instanceof NoteRecommendInfo)) {
                                    word = null;
                                }
                                access$setWordItem$p(NoteSessionState.this, (NoteRecommendInfo) word);
                            }
                            List<? extends Object> currentWords = access$getWordItems$p(NoteSessionState.this);
                            Collection<Object> keptWords = new ArrayList<>();
                            for (Object item : currentWords) {
                                if (!(item instanceof LoadingItem)) {
                                    keptWords.add(item);
                                }
                            }
                            Collection<Object> addedWords = new ArrayList<>();
                            for (Object item : searchList.subList(wordIndex, searchList.size())) {
                                if (access$isDisplayItem(NoteSessionState.this, item) && !(item instanceof NoteRecommendInfo)) {
                                    addedWords.add(item);
                                }
                            }
                            access$setWordItems$p(NoteSessionState.this, CollectionsKt.plus(keptWords, addedWords));
                        }
                        // The page counter advances even for a page with no items, and items held
                        // back by folding are not counted in loadedCount.
                        access$setLoadedPage$p(NoteSessionState.this, access$getLoadedPage$p(NoteSessionState.this) + 1);
                        int count = access$getLoadedCount$p(NoteSessionState.this);
                        ArrayList<Object> searchable = new ArrayList<>();
                        for (Object item : searchList) {
                            if (access$isSearchableItem(NoteSessionState.this, item)) {
                                searchable.add(item);
                            }
                        }
                        access$setLoadedCount$p(NoteSessionState.this, count + searchable.size());
                        List<Object> newList = access$buildDisplayList(NoteSessionState.this);
                        return access$calculateDiffPair(NoteSessionState.this, newList, oldList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Runs a search for keyword and merges each (section type, items) pair emitted by searchNotes
     * into state, emitting the rebuilt display list once per pair. wordFrom decides whether the
     * root search id survives a keyword change. clearHeaders empties the header rows on
     * subscription, and showLoading brackets the request as in loadFilterOrSort.
     */
    public final Observable<List<Object>> loadNewSearch(final String keyword, final SearchActionType wordFrom, final boolean clearHeaders, final Function1<? super Boolean, Unit> showLoading) {
        SearchPerfTracer.instance.startNoteSearchTrace();
        final AtomicBoolean acquired = new AtomicBoolean(false);
        // As in the other loads, the loading flag is read at call time, and a set flag completes
        // the chain without a request.
        Observable<List<Object>> observable = Observable.just(Boolean.valueOf(this.loading.get()))
                .filter(InvertBooleanFilter.INSTANCE)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Runs on subscription, before the checked value is emitted, so headers
                        // are cleared even when the loading check drops the load.
                        if (clearHeaders) {
                            access$setHeaderItems$p(NoteSessionState.this, CollectionsKt.emptyList());
                        }
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean value) {
                        // A new keyword, compared with the keyword of the last response, resets
                        // the sort to DEFAULT and the paging counters. With an unchanged keyword
                        // the counters are kept, so the request asks for loadedPage + 1.
                        if (!Intrinsics.areEqual(getKeyword(), keyword)) {
                            // A keyword coming from a recommended word keeps the root id, so its
                            // tracked id stays root@pure under the earlier search.
                            if (wordFrom != SearchActionType.RECOMMEND_WORD) {
                                SearchIdManager.instance.setRootSearchId("");
                            }
                            setSortType(SearchSortType.DEFAULT);
                            access$setLoadedPage$p(NoteSessionState.this, 0);
                            access$setLoadedCount$p(NoteSessionState.this, 0);
                        }
                        access$setPureSearchId$p(NoteSessionState.this, SearchUtils.INSTANCE.generateId());
                        String trackedId;
                        // Example: with root r1 and a new pure id p2, the tracked id is r1@p2.
                        // With no root, p2 becomes the root and the tracked id is just p2.
                        if (SearchIdManager.instance.getRootSearchId().length() == 0) {
                            SearchIdManager.instance.setRootSearchId(access$getPureSearchId$p(NoteSessionState.this));
                            trackedId = access$getPureSearchId$p(NoteSessionState.this);
                        } else {
                            trackedId = SearchIdManager.instance.getRootSearchId() + '@' + access$getPureSearchId$p(NoteSessionState.this);
                        }
                        setTrackedSearchId(trackedId);
                        access$setExtraItems$p(NoteSessionState.this, CollectionsKt.emptyList());
                        ErrorReporter.log("SEARCH_ID", "newSearch:trackedSearchId = " + getTrackedSearchId()
                                + ", pureSearchId = " + access$getPureSearchId$p(NoteSessionState.this)
                                + ", rootSearchId = " + SearchIdManager.instance.getRootSearchId());
                    }
                })
                .flatMap(new Function<Boolean, Observable<Pair<SearchNoteRepository.SectionType, List<Object>>>>() {
                    @Override
                    public final Observable<Pair<SearchNoteRepository.SectionType, List<Object>>> apply(Boolean value) {
                        showLoading.invoke(true);
                        SearchNoteRepository model = SearchNoteRepository.INSTANCE;
                        // The default filters, not the filter bar selection, form the filter
                        // argument, and the sort argument is empty.
                        String filterJson = new Gson().toJson(getDefaultFilters());
                        Observable<Pair<SearchNoteRepository.SectionType, List<Object>>> request = model.searchNotes(keyword, filterJson, "",
                                access$getLoadedPage$p(NoteSessionState.this) + 1, access$getPageSize$p(NoteSessionState.this),
                                getFilterParams(), getTrackedSearchId(), getSearchWord(), getSourceTag(),
                                access$getLoadedCount$p(NoteSessionState.this), getPageIndex(), getFilterSource(),
                                SearchIntentHelper.getApiExtra(getIntent()), getSearchEvents());
                        // Cleared after the request has been built, so the tag is sent with this
                        // search only.
                        setSourceTag("");
                        return request;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        acquired.set(getLoading().compareAndSet(false, true));
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public final void run() {
                        if (acquired.get()) {
                            getLoading().compareAndSet(true, false);
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        showLoading.invoke(false);
                        setLastUpdateTime(System.currentTimeMillis());
                    }
                })
                .doOnNext(new Consumer<Pair<SearchNoteRepository.SectionType, List<Object>>>() {
                    @Override
                    public final void accept(Pair<SearchNoteRepository.SectionType, List<Object>> pair) {
                        // Default filters are applied once, to the first filter section received.
                        if (!getDefaultFilters().isEmpty() && pair.getFirst() == SearchNoteRepository.SectionType.FILTER) {
                            ResultNoteFilterTagGroupWrapper wrapper = null;
                            for (Object item : pair.getSecond()) {
                                if (item instanceof ResultNoteFilterTagGroupWrapper) {
                                    wrapper = (ResultNoteFilterTagGroupWrapper) item;
                                    break;
                                }
                            }
                            if (wrapper != null) {
                                NoteParamsUtils.handleSelectStatusFromGsonFilterTag(wrapper, getDefaultFilters());
                            }
                            setDefaultFilters(CollectionsKt.<GsonFilterTag>emptyList());
                        }
                    }
                })
                .map(new Function<Pair<SearchNoteRepository.SectionType, List<Object>>, List<Object>>() {
                    @Override
                    public final List<Object> apply(Pair<SearchNoteRepository.SectionType, List<Object>> pair) {
                        // The first pair for a new keyword stores it and empties the headers, so
                        // header rows from the old keyword are dropped once.
                        if (!Intrinsics.areEqual(getKeyword(), keyword)) {
                            setKeyword(keyword);
                            access$setHeaderItems$p(NoteSessionState.this, CollectionsKt.emptyList());
                        }
                        SearchNoteRepository.SectionType type = pair.getFirst();
                        switch (type) {
                            case REC:
                                // Each REC section goes in front of the existing headers. Example:
                                // headers [A] and a REC section [B, C] give [B, C, A].
                                access$setHeaderItems$p(NoteSessionState.this, CollectionsKt.plus(pair.getSecond(), access$getHeaderItems$p(NoteSessionState.this)));
                                break;
                            case FILTER: {
                                Object found = null;
                                for (Object item : pair.getSecond()) {
                                    // The first element that is null or a wrapper is stored; a
                                    // section without one stores null and removes the bar.
                                    if (item == null || item instanceof ResultNoteFilterTagGroupWrapper) {
                                        found = item;
                                        break;
                                    }
                                }
                                access$setFilterGroupWrapper$p(NoteSessionState.this, (ResultNoteFilterTagGroupWrapper) found);
                                break;
                            }
                            case NOTE: {
                                // Items that are not display items become header rows, again
                                // placed in front of the existing headers.
                                Collection<Object> headers = new ArrayList<>();
                                for (Object item : pair.getSecond()) {
                                    if (!access$isDisplayItem(NoteSessionState.this, item)) {
                                        headers.add(item);
                                    }
                                }
                                if (!headers.isEmpty()) {
                                    access$setHeaderItems$p(NoteSessionState.this, CollectionsKt.plus(headers, access$getHeaderItems$p(NoteSessionState.this)));
                                }
                                ArrayList<Object> notes = new ArrayList<>();
                                for (Object item : pair.getSecond()) {
                                    if (access$isDisplayItem(NoteSessionState.this, item)) {
                                        notes.add(item);
                                    }
                                }
                                // An empty display part leaves noteItems, the word section and the
                                // counters as they were; otherwise they are replaced as in
                                // loadFilterOrSort.
                                if (!notes.isEmpty()) {
                                    // Items from the last recommend info on belong to the word section.
                                    ListIterator<Object> iterator = notes.listIterator(notes.size());
                                    int wordIndex;
                                    while (true) {
                                        if (!iterator.hasPrevious()) {
                                            wordIndex = -1;
                                            break;
                                        }
                                        if (iterator.previous() instanceof NoteRecommendInfo) {
                                            wordIndex = iterator.nextIndex();
                                            break;
                                        }
                                    }
                                    if (wordIndex < 0 || notes.size() <= wordIndex) {
                                        access$setNoteItems$p(NoteSessionState.this, notes);
                                        access$setWordItem$p(NoteSessionState.this, null);
                                        access$setWordItems$p(NoteSessionState.this, CollectionsKt.emptyList());
                                    } else {
                                        access$setNoteItems$p(NoteSessionState.this, notes.subList(0, wordIndex));
                                        Object word = CollectionsKt.getOrNull(notes, wordIndex);
                                        if (!(word instanceof NoteRecommendInfo)) {
                                            word = null;
                                        }
                                        access$setWordItem$p(NoteSessionState.this, (NoteRecommendInfo) word);
                                        ArrayList<Object> words = new ArrayList<>();
                                        for (Object item : notes.subList(wordIndex, notes.size())) {
                                            if (!(item instanceof NoteRecommendInfo)) {
                                                words.add(item);
                                            }
                                        }
                                        access$setWordItems$p(NoteSessionState.this, words);
                                    }
                                    access$setLoadedPage$p(NoteSessionState.this, 1);
                                    ArrayList<Object> searchable = new ArrayList<>();
                                    for (Object item : notes) {
                                        if (access$isSearchableItem(NoteSessionState.this, item)) {
                                            searchable.add(item);
                                        }
                                    }
                                    access$setLoadedCount$p(NoteSessionState.this, searchable.size());
                                }
                                break;
                            }
                            // Other section types change no section, but a display list is still
                            // emitted.
                            default:
                                break;
                        }
                        return access$buildDisplayList(NoteSessionState.this);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Drops the fold marker from the note list and appends the notes held back behind it.
     */
    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> refreshDiff() {
        // Runs synchronously and emits one pair through Observable.just. Only noteItems loses its
        // markers, so a marker in the word section stays.
        List<Object> oldList = buildDisplayList();
        List<? extends Object> list = this.noteItems;
        ArrayList<Object> arrayList = new ArrayList<>();
        for (Object item : list) {
            if (!(item instanceof SearchEmptyMarker)) {
                arrayList.add(item);
            }
        }
        // Example: notes [N1, N2, M] with extraItems [N3, N4] become [N1, N2, N3, N4].
        this.noteItems = CollectionsKt.plus(arrayList, this.extraItems);
        return Observable.just(calculateDiffPair(buildDisplayList(), oldList));
    }
}
