/*
 * Drives the SKU filter sticker bar. On attach it shows the filter views, forwards three presenter
 * streams into injected subjects, opens the sort popup on comprehensive clicks and re-renders the
 * bar for each filter event from dataObservable. filterState holds the latest event and is what
 * the sort popup receives, which links the data stream to later clicks. Every subscription is
 * scoped to this controller with AutoDispose.
 */
package search.result.sku.sticker;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import search.result.feedback.FilterActionEvent;
import app.search.goods.sku.SkuFilterOption;
import app.search.goods.sku.SkuTracker;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.Subject;

public final class SkuStickerController extends BaseController<SkuFilterPresenter, SkuStickerController, SkuStickerRouter> {


    public SkuTracker trackHelper;
    public Subject<FilterActionEvent> showGoodsFilterWindow;
    public Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>> selectFilterItem;
    public Subject<Triple<FilterActionEvent, String, Integer>> updateSortType;
    public Observable<FilterActionEvent> dataObservable;
    // Kotlin default-arguments constructor: mask 15 keeps every default value
    public FilterActionEvent filterState  = new FilterActionEvent();

    /**
     * Rejects null; each event from the data stream is stored through here.
     */
    public final void setFilterState(FilterActionEvent filterState) {
        Intrinsics.checkParameterIsNotNull(filterState, "<set-?>");
        this.filterState = filterState;
    }

    /**
     * Throws if injection has not set the tracker; the throw after that call is never reached.
     */
    public final SkuTracker getTrackHelper() {
        SkuTracker trackHelper = this.trackHelper;
        if (trackHelper != null) {
            return trackHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
        throw null;
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        getPresenter().showFilterViews();

        // Each comprehensive click opens the sort popup with the current filterState and then
        // records a rank update; errors go to ErrorReporter. Before any data event arrives, the
        // popup gets the default FilterActionEvent.
        Object as = getPresenter().observeComprehensiveClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                getPresenter().showSortPopup(getFilterState());
                getTrackHelper().trackRankUpdate();
            }
        }, new ErrorConsumer(new ErrorReporterRef(ErrorReporter.INSTANCE)));

        Object as2 = getPresenter().getFilterClickSubject().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as2, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy observer2 = (ObservableSubscribeProxy) as2;

        // Each injected subject is checked just before its subscription, so a null one throws
        // after the earlier subscriptions in this method are already active.
        Subject showGoodsFilterWindow = this.showGoodsFilterWindow;
        if (showGoodsFilterWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showGoodsFilterWindow");
            throw null;
        }
        // The subject is the observer, so a completion or error from the presenter's stream is
        // forwarded into it as well.
        observer2.subscribe(showGoodsFilterWindow);

        Object as3 = getPresenter().getFilterToggleSubject().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as3, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy observer3 = (ObservableSubscribeProxy) as3;
        // Toggle events go to selectFilterItem and sort selections go to updateSortType, following
        // the same pattern as the filter clicks above.
        Subject eventSubject = selectFilterItem;
        if (eventSubject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectFilterItem");
            throw null;
        }
        observer3.subscribe(eventSubject);

        Object as4 = getPresenter().getSortSelectSubject().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as4, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy observer4 = (ObservableSubscribeProxy) as4;
        Subject eventSubject2 = updateSortType;
        if (eventSubject2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateSortType");
            throw null;
        }
        observer4.subscribe(eventSubject2);
        Observable<FilterActionEvent> observable = dataObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataObservable");
            throw null;
        }
        Object as5 = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as5, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as5).subscribe(new Consumer<FilterActionEvent>() {
            @Override
            public final void accept(FilterActionEvent filterActionEvent) {
                setFilterState(filterActionEvent);
                getPresenter().hideFilterViews();
                getPresenter().bindFilterState(filterActionEvent);
                getPresenter().bindFilterClicks(filterActionEvent);
            }
        }, new ErrorConsumer(new ErrorReporterRef(ErrorReporter.INSTANCE)));
    }

    public final FilterActionEvent getFilterState() {
        return filterState;
    }
}
