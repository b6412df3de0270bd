/*
 * Loads the answers of one question for a list screen and returns each new list with a DiffUtil
 * result against the list shown before. refresh fetches through PoiApi, wraps the single
 * PoiAnswerDetailItem in a one-item list, computes the diff and stores the list in items, which
 * becomes the old list for the next diff. A shared loadingFlag keeps refreshes from overlapping;
 * showLoading is called with true when a fetch starts and with false when the stream ends.
 * loadMore never fetches: hasMore is false, and loadMore re-emits the current items diffed against
 * themselves.
 */
package app.poi.answerdetail;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.answer.PoiAnswerDetailDiffCalculator;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.share.utils.resource.ResourceUtils;
import poi.model.PoiApi;
import poi.question.contract.AnswerListSource;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class PoiAnswerDetailPresenter implements AnswerListSource {
    /**
     * True while a refresh that claimed it is running; isLoading reads it.
     */
    public final AtomicBoolean loadingFlag;
    public final String questionId;
    public final XhsActivity activity;

    /**
     * Last emitted list. It starts empty, so the first refresh diffs against nothing and every row
     * shows as inserted.
     */
    public List<?> items;

    public PoiAnswerDetailPresenter(XhsActivity activity, String questionId) {
        this.activity = activity;
        this.questionId = questionId;
        this.loadingFlag = new AtomicBoolean(false);
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public String getTitle() {
        String v = ResourceUtils.getString(activity, R.string.lanbevio_poi_answer_detail_list_page_title);
        Intrinsics.checkExpressionValueIsNotNull(v, "ResourceUtils.getString(…r_detail_list_page_title)");
        return v;
    }

    @Override
    public boolean isLoading() {
        return loadingFlag.get();
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public Observable<Pair<List<Object>, DiffUtil.DiffResult>> refresh(final Function1<? super Boolean, Unit> showLoading) {
        final AtomicBoolean acquired = new AtomicBoolean(false);
        // The flag is read when refresh is called, not when the stream is subscribed; if it is
        // true, filter drops the value, no fetch starts and the stream completes empty, though
        // doOnTerminate still calls showLoading(false).
        Observable observable = Observable.just(this.loadingFlag.get()).filter(IsNotLoadingPredicate.INSTANCE).flatMap(new Function<Boolean, Observable<List<Object>>>() {
            @Override
            public Observable<List<Object>> apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                showLoading.invoke(true);
                return fetchPoiAnswerDetail(getQuestionId());
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                // acquired records whether this subscription switched the flag from false to true,
                // so only that subscription clears it.
                acquired.set(loadingFlag.compareAndSet(false, true));
            }
        }).doAfterTerminate(new Action() {
            @Override
            public void run() {
                // For example, if the flag is false at subscribe, the compareAndSet succeeds and
                // the flag is reset after termination; if another refresh already held it,
                // acquired is false and the flag is left alone.
                if (acquired.get()) {
                    loadingFlag.compareAndSet(true, false);
                }
            }
        }).map(new Function<List<?>, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override
            public Pair<List<Object>, DiffUtil.DiffResult> apply(List<?> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The diff runs against items before doOnNext replaces it, so the old list is the
                // one still on screen.
                return computeDiff(it, items);
            }
        }).doOnNext(new Consumer<Pair<? extends List<?>, ? extends DiffUtil.DiffResult>>() {
            @Override
            public final void accept(Pair<? extends List<?>, ? extends DiffUtil.DiffResult> pair) {
                items = (List) pair.getFirst();
            }
        }).doOnTerminate(new LoadingResetAction(showLoading));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(isLoadin…owLoading.invoke(false) }");
        return observable;
    }

    @Override
    public Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadMore() {
        // The same list is passed as both old and new, so the DiffResult holds no changes.
        Observable observable = Observable.just(computeDiff(this.items, this.items));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(getDiffR…ltPair(oldList, oldList))");
        return observable;
    }


    public final Observable<List<Object>> fetchPoiAnswerDetail(String questionId) {
        // A failed request becomes an empty list, so refresh then empties items instead of passing
        // on the error.
        Observable observable = PoiApi.INSTANCE.getPoiAnswerDetail(questionId).map(AnswerListMapper.INSTANCE).onErrorReturn(EmptyListOnError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "PoiPageApis.getPoiAnswer…rorReturn { emptyList() }");
        return observable;
    }

    public final Pair<List<Object>, DiffUtil.DiffResult> computeDiff(List<?> newItems, List<?> oldItems) {
        // With detectMoves set to false, a moved row is reported as a removal plus an insertion.
        return new Pair(newItems, DiffUtil.calculateDiff(new PoiAnswerDetailDiffCalculator(oldItems, newItems), false));
    }

    public final String getQuestionId() {
        return questionId;
    }
}
