/*
 * Pages through a POI's head images from PoiApi, appends each page to items and emits the merged
 * list with a DiffUtil result. loadFirstPage and loadNextPage build the same chain. A snapshot of
 * the loading flag, taken at call time, filters the request. doOnSubscribe then claims loading
 * with compareAndSet, fetchHeadImages requests a page, and doOnNext updates hasMore and cursor.
 * map diffs the old items against the merged list, and the last doOnNext stores the merged list.
 * totalNum holds the last page number that answered, and the next page asks for one more. Apart
 * from the snapshot, nothing runs until the caller subscribes.
 */
package poi.preview.headpicture;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewDataWrapper;
import com.lorvodex.lanbevio.pages.previewv2.PoiPreviewPageDiffCalculator;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import poi.model.PoiApi;

/**
 * Loads the head images of a POI page by page and keeps the merged item list.
 */
public final class PoiPreviewPresenter {
    public final XhsActivity activity;
    public final String pageId;
    /**
     * Takes each loaded wrapper's getTotalNum value; paging itself counts pages with totalNum.
     */
    public long cursor;
    /**
     * True while a load chain that claimed it is running; a chain clears it only if its own
     * doOnSubscribe set it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Reset to true by loadFirstPage and set false once a page returns no items; loadNextPage
     * never reads it, and callers read it through canLoadMore.
     */
    public final AtomicBoolean hasMore = new AtomicBoolean(true);
    /**
     * Page size sent with every request.
     */
    public final int pageSize = 10;
    /**
     * Holds the page number of the last request that returned a response, set in fetchHeadImages;
     * loadNextPage asks for this plus one.
     */
    public int totalNum;

    /**
     * Items loaded so far; each load replaces the reference with a new merged list instead of
     * adding to this one.
     */
    public List<? extends Object> items = CollectionsKt.emptyList();

    public PoiPreviewPresenter(XhsActivity activity, String pageId) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(pageId, "pageId");
        this.activity = activity;
        this.pageId = pageId;
    }

    /**
     * Requests one page of pageSize images. totalNum is set in doOnNext before onErrorReturn, so
     * only a real response moves it. A failure becomes ErrorToEmptyMapper's wrapper and leaves
     * totalNum unchanged: if page 2 fails, the next loadNextPage asks for page 2 again.
     */
    public final Observable<PoiPreviewDataWrapper> fetchHeadImages(String poiID, final int page) {
        Observable<PoiPreviewDataWrapper> observable = PoiApi.INSTANCE.getPoiHeadImageList(poiID, page, pageSize)
                .doOnNext(new Consumer<PoiPreviewDataWrapper>() {
                    @Override // io.reactivex.functions.Consumer
                    public final void accept(PoiPreviewDataWrapper poiPreviewDataWrapper) {
                        PoiPreviewPresenter.this.totalNum = page;
                    }
                }).onErrorReturn(ErrorToEmptyMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "PoiPageApis.getPoiHeadIm…PoiPreviewDataWrapper() }");
        return observable;
    }

    /**
     * list is the merged list and list2 the current items; the calculator receives them in the
     * order (list2, list), without move detection, and the pair carries the merged list for
     * storing.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> diffItems(List<? extends Object> list, List<? extends Object> list2) {
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new PoiPreviewPageDiffCalculator(list2, list), false);
        return new Pair<>((List<Object>) list, calculateDiff);
    }

    public final XhsActivity getActivity() {
        return this.activity;
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final long getCursor() {
        return this.cursor;
    }

    public final void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public final boolean isLoading() {
        return this.loading.get();
    }

    public final List<Object> getItems() {
        return (List<Object>) this.items;
    }

    public final void setItems(List<? extends Object> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.items = list;
    }

    public final boolean canLoadMore() {
        return this.hasMore.get();
    }

    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadFirstPage() {
        final AtomicBoolean acquired = new AtomicBoolean(false);
        // loading is read now, when loadFirstPage is called, not at subscription; if it is true
        // the chain completes empty and sends no request.
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> result = Observable.just(Boolean.valueOf(this.loading.get())).filter(NotLoadingFilter.INSTANCE).flatMap(new Function<Boolean, Observable<PoiPreviewDataWrapper>>() {
            @Override // io.reactivex.functions.Function
            public final Observable<PoiPreviewDataWrapper> apply(Boolean bool) {
                Observable<PoiPreviewDataWrapper> fetchHeadImages;
                Intrinsics.checkParameterIsNotNull(bool, "it");
                // A first-page load resets hasMore before it asks for page 1.
                PoiPreviewPresenter.this.hasMore.set(true);
                fetchHeadImages = PoiPreviewPresenter.this.fetchHeadImages(PoiPreviewPresenter.this.getPageId(), 1);
                return fetchHeadImages;
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Disposable disposable) {
                // compareAndSet leaves the flag alone if it is already set. The closing Action
                // below clears it again only when this call set it.
                acquired.set(PoiPreviewPresenter.this.loading.compareAndSet(false, true));
            }
        }).doAfterTerminate(new Action() {
            @Override // io.reactivex.functions.Action
            public final void run() {
                if (acquired.get()) {
                    PoiPreviewPresenter.this.loading.compareAndSet(true, false);
                }
            }
        }).doOnNext(new Consumer<PoiPreviewDataWrapper>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(PoiPreviewDataWrapper poiPreviewDataWrapper) {
                // An empty page ends paging; cursor still takes the wrapper's getTotalNum.
                if (poiPreviewDataWrapper.getItems().isEmpty()) {
                    PoiPreviewPresenter.this.hasMore.set(false);
                }
                PoiPreviewPresenter.this.setCursor(poiPreviewDataWrapper.getTotalNum());
            }
        }).map(new Function<PoiPreviewDataWrapper, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override // io.reactivex.functions.Function
            public final Pair<List<Object>, DiffUtil.DiffResult> apply(PoiPreviewDataWrapper poiPreviewDataWrapper) {
                Pair<List<Object>, DiffUtil.DiffResult> diffItems;
                Intrinsics.checkParameterIsNotNull(poiPreviewDataWrapper, "it");
                // The first page is appended to whatever items already holds, not substituted for
                // it: items [a, b] and page [c] give [a, b, c], diffed against [a, b].
                diffItems = PoiPreviewPresenter.this.diffItems(CollectionsKt.plus(PoiPreviewPresenter.this.getItems(), poiPreviewDataWrapper.getItems()), PoiPreviewPresenter.this.getItems());
                return diffItems;
            }
        }).doOnNext(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
                // items is written only after the diff, so the diff is computed against the items
                // from before this page.
                PoiPreviewPresenter.this.setItems((List) pair.getFirst());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(isLoadin…t.first\n                }");
        return result;
    }

    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadNextPage() {
        final AtomicBoolean acquired = new AtomicBoolean(false);
        // Same call-time snapshot check as loadFirstPage; hasMore is neither reset nor checked
        // here.
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> result = Observable.just(Boolean.valueOf(this.loading.get())).filter(NotRefreshingFilter.INSTANCE).flatMap(new Function<Boolean, Observable<PoiPreviewDataWrapper>>() {
            @Override // io.reactivex.functions.Function
            public final Observable<PoiPreviewDataWrapper> apply(Boolean bool) {
                Observable<PoiPreviewDataWrapper> fetchHeadImages;
                Intrinsics.checkParameterIsNotNull(bool, "it");
                // Next page number: after page 1 has answered, totalNum is 1 and this asks for
                // page 2.
                fetchHeadImages = PoiPreviewPresenter.this.fetchHeadImages(PoiPreviewPresenter.this.getPageId(), PoiPreviewPresenter.this.totalNum + 1);
                return fetchHeadImages;
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Disposable disposable) {
                // Only a subscription that flips loading from false to true records a claim, and
                // only that claim is cleared afterwards.
                acquired.set(PoiPreviewPresenter.this.loading.compareAndSet(false, true));
            }
        }).doAfterTerminate(new Action() {
            @Override // io.reactivex.functions.Action
            public final void run() {
                if (acquired.get()) {
                    PoiPreviewPresenter.this.loading.compareAndSet(true, false);
                }
            }
        }).doOnNext(new Consumer<PoiPreviewDataWrapper>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(PoiPreviewDataWrapper poiPreviewDataWrapper) {
                // An empty page sets hasMore false, and cursor follows the wrapper's getTotalNum.
                if (poiPreviewDataWrapper.getItems().isEmpty()) {
                    PoiPreviewPresenter.this.hasMore.set(false);
                }
                PoiPreviewPresenter.this.setCursor(poiPreviewDataWrapper.getTotalNum());
            }
        }).map(new Function<PoiPreviewDataWrapper, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override // io.reactivex.functions.Function
            public final Pair<List<Object>, DiffUtil.DiffResult> apply(PoiPreviewDataWrapper poiPreviewDataWrapper) {
                Pair<List<Object>, DiffUtil.DiffResult> diffItems;
                Intrinsics.checkParameterIsNotNull(poiPreviewDataWrapper, "it");
                // Appends the new page to items and diffs the longer list against the current
                // items.
                diffItems = PoiPreviewPresenter.this.diffItems(CollectionsKt.plus(PoiPreviewPresenter.this.getItems(), poiPreviewDataWrapper.getItems()), PoiPreviewPresenter.this.getItems());
                return diffItems;
            }
        }).doOnNext(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
                // Stores the merged list so the next page appends to it.
                PoiPreviewPresenter.this.setItems((List) pair.getFirst());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(isLoadin…t.first\n                }");
        return result;
    }
}
