/*
 * On attach, registers a HotBoardAdapter for TrendingBoardItem rows on the shared adapter and sets
 * that adapter on the presenter. It then subscribes to row clicks and to the board load. Both
 * subscriptions are bound with AutoDispose to the controller, so they end when it detaches, and
 * their errors go to ErrorReporter.
 */
package explore.hotlist.page;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.uber.autodispose.AutoDispose;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Reflection;
import lanbevio.recommend.hot.HotBoardAdapter;
import lanbevio.search.model.SearchActionType;
import lanbevio.search.model.TrendingBoardItem;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import search.helpers.ErrorReporter;
import search.page.TrendingSearchAction;

/**
 * A hot board page of the explore trending tabs: loads the board's ranked entries, shows them, and
 * turns a tapped entry into a trending search action for the search page (its query, or its link
 * when it has one). Every field is set by DaggerTrendingComponent before attach.
 */
public final class TrendingController extends BaseController<TrendingPresenter, TrendingController, TrendingRouter> {
    public HotBoardListRepository repository;
    public MultiTypeAdapter adapter;
    public TrendingImpressionTracker trackHelper;
    public XhsActivity activity;
    public BehaviorSubject<TrendingSearchAction> trendingActionSubject;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        HotBoardAdapter boardBinder = new HotBoardAdapter();
        // Registration has to happen before showItems runs setItems, or the adapter has no binder
        // for the board items; the load is subscribed only after this.
        adapter.register(Reflection.getOrCreateKotlinClass(TrendingBoardItem.class), boardBinder);
        getPresenter().setAdapter(adapter);
        boardBinder.getSubject().as(AutoDispose.autoDisposable(this)).subscribe(clicked -> {
            TrendingBoardItem item = clicked.getFirst();
            // The pair's second value goes to both the tracker and the action, so the click record
            // and the search agree.
            trackHelper.trackWordClick(clicked.getSecond(), item);
            // A BehaviorSubject keeps this last action, so a subscriber that arrives later still
            // receives it.
            trendingActionSubject.onNext(new TrendingSearchAction(item.getLink(), item.getQuery(), SearchActionType.POPULARITY_LIST, clicked.getSecond(), item.getWordRequestId()));
        }, ErrorReporter::logThrowable);
        repository.loadBoard().as(AutoDispose.autoDisposable(this))
                .subscribe(items -> getPresenter().showItems(adapter, items), ErrorReporter::logThrowable);
    }
}
