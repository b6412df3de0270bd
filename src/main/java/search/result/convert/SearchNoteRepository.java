/*
 * Builds the note search results for one query as RxJava streams of list rows. searchNotes merges
 * three requests (recommendations, filter tags and the note page) and tags each result with a
 * SectionType. Each request turns its own failure into a fallback pair, so one failing request
 * does not end the merged stream. getNoteList requests only the note page and emits a plain row
 * list. Both start page tracing under "Note" when subscribed, stop it in doFinally, and push a
 * result status into the caller's PublishSubject for reporting.
 */
package search.result.convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.exception.ListDataEmptyException;
import com.lorvodex.lanbevio.entities.exception.ViolationWordsException;
import com.lorvodex.skynet.utils.ServerError;


import app.apm.trace.PageTraceReporter;
import app.apm.trace.SnsRequestReporter;
import lanbevio.search.core.SessionManager;
import search.helpers.SearchUtils;
import lanbevio.search.model.RewriteKeywordInfo;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import lanbevio.search.model.SearchResultPage;
import app.search.loading.EmptyPlaceholderItem;
import app.search.loading.LoadingItem;
import app.search.loading.NetworkErrorItem;
import app.search.loading.UserEmptyRetryItem;

import retrofit2.HttpException;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Loads the note search results and turns them into list items.
 */
public final class SearchNoteRepository {

    /**
     * Shared stateless instance; the done-actions and the anonymous callbacks reach the tracking
     * methods through it.
     */
    public final static SearchNoteRepository INSTANCE = new SearchNoteRepository();

    /**
     * 搜索结果(Note)
     * this interface returns the recommendation, filter and note sections merged into one stream.
     *
     */
    public final Observable<Pair<SectionType, List<Object>>> searchNotes(String keyword, String filters, String sort, int page, int pageSize,
                                                                   String source, String searchId, String apiExtra,
                                                                   String pinNoteId, int type, int subType, String wordRequestId, String clickedCard,
                                                                   final PublishSubject<SnsRequestReporter.ApmSearchResultType> searchResultSubject) {
        // Observable.merge emits each section as soon as its request finishes, so the REC, FILTER
        // and NOTE pairs come in no fixed order and subscribers must switch on the SectionType,
        // not on position. Each onErrorReturn sits after its map, so it also catches exceptions
        // thrown during conversion, not only request failures.
        Observable<Pair<SectionType, List<Object>>> r = Observable.merge((List) CollectionsKt.listOf(new Observable[]{
                SearchRepository.getNoteRecommendInfo$default(SearchRepository.INSTANCE, keyword,
                        searchId, SearchUtils.INSTANCE.getLocationString(), null, clickedCard, 8, null)
                        .map(RecNoteMapper.INSTANCE).onErrorReturn(RecErrorFallback.INSTANCE),
                SearchRepository.INSTANCE.getSearchFilters(MapsKt.mapOf(TuplesKt.to("keyword", keyword)))
                        .map(FilterTagMapper.INSTANCE).onErrorReturn(FilterErrorFallback.INSTANCE),
                //search Note List
               SearchRepository.searchNotes$default(SearchRepository.INSTANCE, keyword, filters, sort, page, pageSize, source,
                        searchId, SessionManager.getSessionId(), apiExtra, pinNoteId, type, subType, SearchUtils.INSTANCE.getLocationString(), wordRequestId, null, 16384, null)
                        .map(new Function<SearchResultPage, Pair<SectionType, List<Object>>>() {
                            @Override
                            public final Pair<SectionType, List<Object>> apply(SearchResultPage notes) {
                                List<Object> notesList = new ArrayList<Object>();
                                // The rewrite info gets the searched keyword before conversion, so
                                // the page handed to toNoteUIList already carries it.
                                RewriteKeywordInfo rewriteKeywordInfo = notes.getRewriteKeywordInfo();
                                if (rewriteKeywordInfo != null) {
                                    rewriteKeywordInfo.setCurrentKeyWord(keyword);
                                }
                                notesList.addAll(SearchUiConverterKt.toNoteUIList(notes));
                                // A non-empty page ends with a LoadingItem; an empty conversion
                                // instead gets a single EmptyPlaceholderItem with the empty-result
                                // tip.
                                if (notesList.size() != 0) {
                                    // Only the page's notes (SearchNoteItem rows) count for paging;
                                    // other rows produced by the converter are ignored.
                                    List noteItemList = notesList                                            .stream()
                                            .filter(new Predicate<Object>() {
                                                @Override
                                                public final boolean test(Object it) {
                                                    return (it instanceof SearchNoteItem);
                                                }
                                            })
                                            .collect(Collectors.toList());


                                    // Eight or fewer notes marks the last page. With 10 notes
                                    // isLastPage is false, so the LoadingItem receives true and
                                    // RESULT_SUCCESS is sent. With 5 notes isLastPage is true, so
                                    // it receives false and RESULT_FIRST_PAGE_DATE_EMPTY is sent
                                    // even though notes were found. The threshold is fixed at 8
                                    // and does not use pageSize.
                                    boolean isLastPage = ((Collection) noteItemList).size() <= 8;


                                    notesList.add(new LoadingItem(!isLastPage, 0, 2, null));
                                    searchResultSubject.onNext(isLastPage ? SnsRequestReporter.ApmSearchResultType.RESULT_FIRST_PAGE_DATE_EMPTY :
                                            SnsRequestReporter.ApmSearchResultType.RESULT_SUCCESS);
                                } else {
                                    notesList.add(new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, R.string.lanbevio_result_note_empty_tip, null, 4, null));
                                    searchResultSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_FIRST_PAGE_DATE_EMPTY);
                                }
                                return TuplesKt.to(SectionType.NOTE,
                                        CollectionsKt.toList(notesList));
                            }
                        })
                        .onErrorReturn(new Function<Throwable, Pair<SectionType, List<Object>>>() {
                            @Override
                            public final Pair<SectionType, List<Object>> apply(Throwable it) {
                                List noteList;
                                // Each failure maps to a single row: an HTTP status of 500 or more
                                // shows the server-unavailable placeholder and any lower status
                                // shows a NetworkErrorItem, for example 503 versus 404.
                                if (it instanceof HttpException) {
                                    noteList = CollectionsKt.mutableListOf(new Object[]{((HttpException) it).code() >= 500 ?
                                            new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, R.string.lanbevio_server_unavailable, null, 4, null) :
                                            new NetworkErrorItem()});
                                } else if (it instanceof ServerError) {
                                    // A ServerError with code -9901 gets a UserEmptyRetryItem; any
                                    // other code gets the network-error placeholder.
                                    noteList = CollectionsKt.mutableListOf(new Object[]{((ServerError) it).getErrorCode() == -9901 ?
                                            new UserEmptyRetryItem() :
                                            new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, R.string.lanbevio_net_error_desc, null, 4, null)});
                                } else if (it instanceof ViolationWordsException) {
                                    String message = it.getMessage();
                                    // The exception message becomes the placeholder text, with
                                    // resource id 0; a null message turns into an empty string, so
                                    // the item never receives null.
                                    noteList = CollectionsKt.mutableListOf(new Object[]{new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, 0, message != null ? message : "", 2, null)});
                                } else if (it instanceof ListDataEmptyException) {
                                    noteList = CollectionsKt.mutableListOf(new Object[]{new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, R.string.lanbevio_result_note_empty_tip, null, 4, null)});
                                } else {
                                    // Any other throwable, including one raised while converting a
                                    // page, falls back to a NetworkErrorItem.
                                    noteList = CollectionsKt.mutableListOf(new Object[]{new NetworkErrorItem()});
                                }

                                // Each failure path reports RESULT_FAILURE and still returns a
                                // NOTE pair, so the subscriber gets error rows instead of an
                                // error.
                                searchResultSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_FAILURE);
                                return TuplesKt.to(SectionType.NOTE, CollectionsKt.toList(noteList));
                            }
                        })
        }))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        access$trackSearchStart(INSTANCE, "Note", searchId);
                    }
                })
                .doFinally(TrackNoteDoneAction.INSTANCE);
        return r;
    }

    //Note列表接口
    public final Observable<List<Object>> getNoteList(
            String keyword,
            String filters,
            String sort,
            int page,
            int pageSize,
            String source,
            String searchId,
            String apiExtra,
            String pinNoteId,
            int type,
            int subType,
            String wordRequestId,
            String clickedCard,
            final PublishSubject<SnsRequestReporter.ApmSearchResultType> searchResultSubject
    ) {
        // Unlike searchNotes, this asks only for the note page, passes clickedCard straight to the
        // request and does not stamp the rewrite keyword; tracing starts on subscription to the
        // request itself.
        Observable<List<Object>> observable = SearchRepository.INSTANCE.
                searchNotes(keyword, filters, sort, page, pageSize,
                        source, searchId, SessionManager.getSessionId(), apiExtra, pinNoteId, type,
                        subType, SearchUtils.INSTANCE.getLocationString(), wordRequestId, clickedCard)
                .doOnSubscribe(
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                access$trackSearchStart(INSTANCE, "Note", searchId);
                            }
                        }
                ).map(new Function<SearchResultPage, List<Object>>() {
                    @Override
                    public final List<Object> apply(SearchResultPage it) {
                        // Rows are added to this list below, so the result of CollectionsKt.toMutableList must accept
                        // additions.
                        List<Object> uiList = CollectionsKt.toMutableList(SearchUiConverterKt.toNoteUIList(it));

                        // Any non-empty list reports RESULT_SUCCESS here, whatever the note count,
                        // while searchNotes reports first-page empty for 8 or fewer notes; an
                        // empty list reports RESULT_CURRENT_PAGE_DATE_EMPTY.
                        if (uiList.size() != 0) {
                            List noteItemList = uiList.stream()
                                    .filter(new Predicate<Object>() {
                                        @Override
                                        public final boolean test(Object it) {
                                            return (it instanceof SearchNoteItem);
                                        }
                                    })
                                    .collect(Collectors.toList());

                            // Same paging rule as searchNotes: true only when more than 8
                            // notes (SearchNoteItem rows) are present.
                            uiList.add(new LoadingItem(((Collection) noteItemList).size() > 8, 0, 2, null));
                            searchResultSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_SUCCESS);
                        } else {
                            uiList.add(new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, R.string.lanbevio_result_note_empty_tip, null, 4, null));
                            searchResultSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_CURRENT_PAGE_DATE_EMPTY);
                        }
                        return CollectionsKt.toList(uiList);
                    }
                }).onErrorReturn(new Function<Throwable, List<Object>>() {
                    @Override
                    public final List<Object> apply(Throwable it) {
                        List<Object> uiList;
                        // The status is sent before the rows are built. This handler has no
                        // HttpException branch, so an HTTP failure of any status falls through to
                        // NetworkErrorItem.
                        searchResultSubject.onNext(SnsRequestReporter.ApmSearchResultType.RESULT_FAILURE);
                        if (it instanceof ServerError) {
                            uiList = CollectionsKt.mutableListOf(new Object[]{((ServerError) it).getErrorCode() == -9901 ?
                                    new UserEmptyRetryItem() :
                                    new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, R.string.lanbevio_net_error_desc, null, 4, null)});
                        } else if (it instanceof ViolationWordsException) {
                            String message = it.getMessage();
                            uiList = CollectionsKt.mutableListOf(new Object[]{new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, 0, message != null ? message : "", 2, null)});
                        } else if (it instanceof ListDataEmptyException) {
                            uiList = CollectionsKt.mutableListOf(new Object[]{new EmptyPlaceholderItem(R.drawable.empty_placeholder_search_note, R.string.lanbevio_result_note_empty_tip, null, 4, null)});
                        } else {
                            uiList = CollectionsKt.mutableListOf(new Object[]{new NetworkErrorItem()});
                        }

                        return uiList;
                    }
                })
                .doFinally(TrackNoteListDoneAction.INSTANCE);
        return observable;
    }

    /**
     * Stops the page trace that trackSearchStart began for the same page id; both done-actions
     * call it with "Note".
     */
    public final void endSearchTracking(String pageId) {
        PageTraceReporter.INSTANCE.stopFetchData(pageId);
    }

    /**
     * Starts the fetch trace for a page id tied to the search id; it is called from doOnSubscribe,
     * so it runs once per subscription.
     */
    public final void trackSearchStart(String pageId, String searchId) {
        PageTraceReporter.INSTANCE.startFetchData(pageId, searchId);
    }

    /**
     * Static forwarder that lets the done-action classes reach the instance method.
     */
    public static final void access$endSearchTracking(SearchNoteRepository repository, String pageId) {
        repository.endSearchTracking(pageId);
    }

    /**
     * Static forwarder used by the doOnSubscribe callbacks in both search methods.
     */
    public static final void access$trackSearchStart(SearchNoteRepository repository, String pageId, String searchId) {
        repository.trackSearchStart(pageId, searchId);
    }

    //笔记 标签数据类型
    public enum SectionType {
        /**
         * Tags each merged pair with its section: REC from recommendations, FILTER from filter
         * tags, NOTE from the note page or its error rows.
         */
        REC, FILTER, NOTE;

        private SectionType() {
        }
    }

    /**
     * Uses a default for each argument whose flag bit is set, bit n standing for parameter n+1:
     * strings become empty, page and pageSize become 0, type and subType become 1. For example
     * flags 520 (8 + 512) sets page to 0 and type to 1 and keeps the rest; searchResultSubject is
     * always passed through.
     */
    public static Observable getNoteList$default(SearchNoteRepository obj, String keyword, String filters, String sort, int page, int pageSize,
                                          String source, String searchId, String apiExtra, String pinNoteId, int type,
                                          int subType, String wordRequestID, String clickedCard, PublishSubject searchResultSubject, int flags, Object obj2) {
        return obj.getNoteList(
                (flags & 1) != 0 ? "" : keyword,
                (flags & 2) != 0 ? "" : filters,
                (flags & 4) != 0 ? "" : sort,
                (flags & 8) != 0 ? 0 : page,
                (flags & 16) != 0 ? 0 : pageSize,
                (flags & 32) != 0 ? "" : source,
                (flags & 64) != 0 ? "" : searchId,
                (flags & 128) != 0 ? "" : apiExtra,
                (flags & 256) != 0 ? "" : pinNoteId,
                (flags & 512) != 0 ? 1 : type,
                (flags & 1024) != 0 ? 1 : subType,
                (flags & 2048) != 0 ? "" : wordRequestID,
                (flags & 4096) != 0 ? "" : clickedCard, searchResultSubject
        );
    }
}
