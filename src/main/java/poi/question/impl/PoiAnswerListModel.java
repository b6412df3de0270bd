/*
 * Loads a point's question-and-answer list page by page from PoiApi and returns each new list with
 * a DiffUtil result against the previous one. refresh fetches page 1 and replaces the list.
 * loadMore fetches the page after pageNum and appends its answers, adding a LoadingItem footer
 * when a page comes back short; hasMore reads that footer as the end. Both methods share the
 * loading flag, and both store each emitted list in oldList, so the next diff and the next append
 * start from the last list handed out.
 */
package poi.question.impl;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.questions.PoiAnswerListDiffCalculator;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.share.utils.resource.ResourceUtils;

import app.search.loading.LoadingItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import poi.model.PoiApi;
import poi.model.PoiQuestionAndAnswerItem;
import poi.model.PoiQuestionAnswerPage;
import poi.model.PoiQuestionAnswerTitleItem;
import poi.question.contract.AnswerListSource;

public final class PoiAnswerListModel implements AnswerListSource {

    /**
     * Page size sent to the API, and also the threshold below which loadMore treats a page as the
     * last one.
     */
    public final int pageSize;
    /**
     * Last list emitted by refresh or loadMore. It starts empty and is the base for the next diff
     * and the next append.
     */
    public List<? extends Object> oldList;
    /**
     * Number of the last page the API returned; 0 until the first response arrives.
     */
    public int pageNum;
    /**
     * Shared by refresh and loadMore; it is true while a request started by either chain holds it.
     */
    public final AtomicBoolean loading;
    public final XhsActivity activity;
    public final String poiId;
    public final String poiName;

    public PoiAnswerListModel(XhsActivity activity, String poiId, String poiName) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(poiId, "poiId");
        Intrinsics.checkParameterIsNotNull(poiName, "poiName");
        this.activity = activity;
        this.poiId = poiId;
        this.poiName = poiName;
        this.loading = new AtomicBoolean(false);
        this.pageSize = 10;
        this.oldList = CollectionsKt.emptyList();
    }

    @Override
    public String getTitle() {
        String title;
        // The title comes from the activity's string resources and does not depend on poiId or
        // poiName.
        title = ResourceUtils.getString(this.activity, R.string.lanbevio_poi_question_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "ResourceUtils.getString(…lioth_poi_question_title)");
        return title;
    }

    /**
     * Builds a title row from poiName and the page's total count, followed by the page's contents.
     * Any error becomes an empty list, so callers see emptiness instead of onError.
     */
    public final Observable<List<Object>> fetchPoiAnswers(String poiId, final int page) {

        Observable<List<Object>> answers;
        answers = PoiApi.INSTANCE.getPoiAnswerList(poiId, page, this.pageSize).doOnNext(new Consumer<PoiQuestionAnswerPage>() {
            @Override
            public final void accept(PoiQuestionAnswerPage it) {
                // This runs only on a successful response, before the error fallback. A failed
                // request leaves pageNum unchanged, so the next loadMore asks for the same page
                // again.
                PoiAnswerListModel.this.pageNum = page;
            }
        }).map(new Function<PoiQuestionAnswerPage, List<? extends Object>>() {
            @Override
            public final List<Object> apply(PoiQuestionAnswerPage it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return CollectionsKt.plus((Collection) CollectionsKt.listOf(new PoiQuestionAnswerTitleItem(PoiAnswerListModel.this.getPoiName(), it.getTotalNum())), (Iterable) it.getContents());
            }
        }).onErrorReturn(EmptyListOnError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(answers, "PoiPageApis.getPoiAnswer…rorReturn { emptyList() }");
        return answers;
    }

    /**
     * showLoading(true) is called only when the fetch actually starts. showLoading(false) runs
     * after every termination, including when the filter drops the request and the chain completes
     * empty. A failed fetch yields an empty list, which then replaces oldList.
     */
    @Override
    public Observable<Pair<List<Object>, DiffUtil.DiffResult>> refresh(final Function1<? super Boolean, Unit> showLoading) {
        Intrinsics.checkParameterIsNotNull(showLoading, "showLoading");
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> result;

        // Records whether this subscription took the loading flag, so only the subscription that
        // set it clears it again.
        final AtomicBoolean acquired = new AtomicBoolean(false);
        // The flag is read when refresh is called; the filter lets the chain go on only if the
        // flag was false.
        Observable observable = Observable.just(Boolean.valueOf(loading.get())).filter(LoadingNotInProgressFilter.INSTANCE).flatMap(new Function<Boolean, Observable<List<Object>>>() {
            @Override
            public final Observable<List<Object>> apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                showLoading.invoke(true);
                PoiAnswerListModel poiAnswerListModel = PoiAnswerListModel.this;
                return poiAnswerListModel.fetchPoiAnswers(poiAnswerListModel.getPoiId(), 1);
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            public final void accept(Disposable it) {
                // compareAndSet succeeds only when no other request holds the flag, and its result
                // is kept for the terminate step.
                acquired.set(loading.compareAndSet(false, true));
            }
        }).doOnTerminate(new Action() {
            @Override
            public final void run() {
                if (acquired.get()) {
                    loading.compareAndSet(true, false);
                }
            }
        }).map(new Function<List<? extends Object>, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final Pair<List<Object>, DiffUtil.DiffResult> apply(List<? extends Object> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Diffs against the list last handed out, before oldList is replaced in the next
                // step.
                return calculateDiff(it, oldList);
            }
        }).doOnNext(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
            @Override
            public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> it) {
                oldList = it.getFirst();
            }
        }).doAfterTerminate(new HideLoadingAction(showLoading));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(isLoadin…owLoading.invoke(false) }");
        result = observable;
        return result;
    }

    /**
     * Pairs the new list with DiffUtil's old-to-new result from PoiAnswerListDiffCalculator,
     * computed with move detection off.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> calculateDiff(List<? extends Object> newItems, List<? extends Object> oldItems) {
        DiffUtil.DiffResult calculateDiff;
        calculateDiff = DiffUtil.calculateDiff(new PoiAnswerListDiffCalculator(oldItems, newItems), false);
        return new Pair(newItems, calculateDiff);
    }

    @Override
    public boolean isLoading() {
        return loading.get();
    }

    /**
     * An empty oldList has no last item, so hasMore is true before the first load.
     */
    @Override
    public boolean hasMore() {
        // the list is complete once it ends with the footer item
        return !(CollectionsKt.lastOrNull((List) oldList) instanceof LoadingItem);
    }

    /**
     * Fetches page pageNum + 1 and appends only its answers. For example, after a refresh (pageNum
     * 1) it asks for page 2. It makes no loading-display calls.
     */
    @Override
    public Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadMore() {
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> result;
        // This uses the same ownership rule as refresh: only the subscription that set the loading
        // flag clears it.
        final AtomicBoolean acquired = new AtomicBoolean(false);
        Observable observable = Observable.just(Boolean.valueOf(loading.get())).filter(RefreshNotLoadingFilter.INSTANCE).flatMap(new Function<Boolean, Observable<List<Object>>>() {
            @Override
            public final Observable<List<Object>> apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                PoiAnswerListModel poiAnswerListModel = PoiAnswerListModel.this;
                return poiAnswerListModel.fetchPoiAnswers(poiAnswerListModel.getPoiId(), pageNum + 1);
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            public final void accept(Disposable it) {
                acquired.set(loading.compareAndSet(false, true));
            }
        }).doOnTerminate(new Action() {
            @Override
            public final void run() {
                if (acquired.get()) {
                    loading.compareAndSet(true, false);
                }
            }
        }).map(new Function<List<? extends Object>, List<? extends Object>>() {
            @Override
            public final List<Object> apply(List<? extends Object> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // A page always carries the title row, so an empty list means the request
                // failed; the list stays as it is.
                if (it.isEmpty()) {
                    return new ArrayList<Object>(oldList);
                }
                // Keeps only answer items, so the title row that starts every page is not repeated
                // inside the list.
                ArrayList arrayList = new ArrayList();
                Iterator<? extends Object> it2 = it.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if ((next instanceof PoiQuestionAndAnswerItem)) {
                        arrayList.add(next);
                    }
                }
                // a short page is the last one: append the footer item
                if (arrayList.size() < pageSize) {
                    // For example, 7 answers give oldList + 7 items + the footer. An empty page
                    // is also short (0 < 10) and ends paging.
                    return CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) oldList, (Iterable) arrayList), (Iterable) CollectionsKt.listOf(new LoadingItem(false, 0, 2, null)));
                }
                // A full page, for example 10 answers, is appended without a footer. hasMore stays
                // true and the next call asks for the following page.
                return CollectionsKt.plus((Collection) oldList, (Iterable) arrayList);
            }
        }).map(new Function<List<? extends Object>, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final Pair<List<Object>, DiffUtil.DiffResult> apply(List<? extends Object> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return calculateDiff(it, oldList);
            }
        }).doOnNext(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
            @Override
            public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> it) {
                // Saved so the next page is appended to, and diffed against, this list.
                oldList = it.getFirst();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(isLoadin…xt { oldList = it.first }");
        result = observable;
        return result;
    }

    public final String getPoiId() {
        return this.poiId;
    }

    public final String getPoiName() {
        return this.poiName;
    }
}
