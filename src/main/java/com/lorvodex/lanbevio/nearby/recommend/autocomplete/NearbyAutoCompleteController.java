/*
 * Drives the nearby autocomplete list: each string from searchInputTextObservable is stored in
 * keyword and starts refreshAutoComplete, and each emission of LoadMoreHelper's stream on the
 * RecyclerView starts loadMore. Both ask NearbyAutoCompleteLoader for suggestions, passing true
 * from refreshAutoComplete and false from loadMore. Every result pair of item list and DiffResult
 * goes through applySearchResult, and then the exposure tracker is attached again. Item binders
 * are registered on the first request's subscription, and tapping a POI saves it to search history
 * and returns it to the calling activity. The public fields must be set before onAttach, since
 * each use throws UninitializedPropertyAccessException when the field is null.
 */
package com.lorvodex.lanbevio.nearby.recommend.autocomplete;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import lanbevio.search.core.SearchHistoryManager;
import lib.common.alioth.cache.CacheFlusher;
import lanbevio.search.model.LocalFeedPoi;
import lanbevio.search.model.LocalFeedPoiSearchItem;
import app.nearby.autocomplete.NearbyAutoCompleteBuilder;
import app.nearby.autocomplete.AutoCompletePresenter;
import com.lorvodex.lanbevio.nearby.recommend.autocomplete.ErrorHandlerConsumer;
import app.nearby.autocomplete.adapter.NearbyAutoCompleteAdapter;
import search.autocomplete.nearby.NearbyAutoCompleteLoader;
import search.autocomplete.track.SearchWordExposureTracker;
import app.search.result.adapter.PlaceHolderAdapter;
import app.search.loading.EmptyPlaceholderItem;
import search.helpers.ErrorReporter;
import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;
import app.core.widgets.recycler.LoadMoreHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.entities.nearby.NearbyMapSearchPoiItem;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.subjects.Subject;

/**
 * 附近搜索自动补全(建议文案)页控制器
 */
public final class NearbyAutoCompleteController extends BaseController<AutoCompletePresenter,
        NearbyAutoCompleteController, NearbyAutoCompleteBuilder.NearbyAutoCompleteComponent> {

    /**
     * Each emitted string becomes keyword and triggers refreshAutoComplete; observeSearchInput
     * throws if this is unset.
     */
    public Observable<String> searchInputTextObservable;
    /**
     * Supplies suggestion pages: loadAutoComplete(keyword, true) from refreshAutoComplete and
     * (keyword, false) from loadMore, each emitting a pair that the result handlers pass to
     * applySearchResult.
     */
    public NearbyAutoCompleteLoader autoCompleteRepo;
    /**
     * selectPoiItem sets its result with a data extra and finishes it.
     */
    public XhsActivity activity;
    /**
     * One adapter for the whole page: it goes to the presenter in initPresenterView, is filled by
     * applySearchResult and is emptied by AdapterRefresh.
     */
    public MultiTypeAdapter adapter;
    /**
     * Receives false whenever the list scrolls with a positive dy; it is read through
     * getShowKeyboardOrNotSubject, which throws if the field is unset.
     */
    public Subject<Boolean> showKeyboardOrNotSubject;
    // 加载更多 防抖 flag
    public boolean loadMoreEnabled = true;
    /**
     * Set once registerAdapter has added both binders, which turns later calls into no-ops;
     * nothing in this class resets it.
     */
    public boolean adapterRegistered = false;
    /**
     * Attached to the RecyclerView and adapter after every result and every clear, given each
     * clicked POI, and detached in onDetach.
     */
    public SearchWordExposureTracker trackHelper;
    /**
     * Last text from the search input; while it is null, requests send an empty string.
     */
    public String keyword;

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        initDependencies();
        initPresenterView();
        observeAdapterChanges();
        observeSearchInput();
        RecyclerView recyclerView = getPresenter().getRecyclerView();
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "presenter.getRV()");
        // LoadMoreEnabledCheck gives the stream the current loadMoreEnabled value, and emissions
        // are moved to the main thread before TriggerLoadMore calls loadMore.
        Observable observable = LoadMoreHelper.loadMore$default(recyclerView, 0, new LoadMoreEnabledCheck(), 1, null)
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "presenter.getRV().loadMo\u2026dSchedulers.mainThread())");
        // Each emission calls loadMore through TriggerLoadMore; errors go to
        // ScrollLoadErrorHandler, and the subscription is scoped to this controller.
        ViewClickObservable.subscribeWithScope(observable, this, new TriggerLoadMore(), new ScrollLoadErrorHandler(ErrorReporter.INSTANCE));
        // setOnScrollListener replaces any single listener set the same way rather than adding a
        // second one.
        getPresenter().getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling counts: dy = 12 sends false to the keyboard subject,
                // while dy = 0 or dy = -12 sends nothing.
                if (dy > 0) {
                    ((Observer) NearbyAutoCompleteController.this.getShowKeyboardOrNotSubject()).onNext(false);
                }
            }
        });
    }

    /**
     * 初始化依赖
     */
    public final void initDependencies() {
        // The only setup step here; every other dependency arrives through the public fields
        // before onAttach.
        CacheFlusher.INSTANCE.flush();
    }

    /**
     * 初始化视图
     */
    public final void initPresenterView() {
        AutoCompletePresenter presenter = getPresenter();
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        // The presenter receives the same adapter instance that later calls fill, so it must be
        // set before onAttach.
        if (multiTypeAdapter != null) {
            presenter.initView(multiTypeAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * 观察输入框
     */
    public final void observeSearchInput() {
        Observable<String> observable = this.searchInputTextObservable;
        if (observable != null) {
            // AutoDispose scopes the subscription to this controller, so text updates stop when
            // the controller's scope ends.
            Object proxy = observable.as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy<String>) proxy).subscribe(new Consumer<String>() {
                @Override
                public final void accept(String str) {
                    // keyword is written before the reload, so this request and any later loadMore
                    // both query the newest text.
                    NearbyAutoCompleteController.this.keyword = str;
                    NearbyAutoCompleteController.this.refreshAutoComplete();
                }
            }, new ErrorHandlerConsumer(new SearchTextErrorHandler(ErrorReporter.INSTANCE)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchInputTextObservable");
            throw null;
        }
    }

    /**
     * 观察清空列表事件
     */
    public final void observeAdapterChanges() {
        // Each emission of the presenter's detachObservable empties the list through
        // AdapterRefresh.
        Object proxy = getPresenter().detachObservable().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ViewClickObservable.subscribeSafely((ObservableSubscribeProxy) proxy, new AdapterRefresh());
    }

    /**
     * 刷新适配器
     */
    public final void refreshAutoComplete() {
        NearbyAutoCompleteLoader autoCompleteRepository = this.autoCompleteRepo;
        if (autoCompleteRepository != null) {
            // A null keyword becomes an empty query, for example before the first input emission.
            String str = this.keyword;
            if (str == null) {
                str = "";
            }
            // true marks this as the reload request; doOnSubscribe registers the binders before
            // any result can reach the adapter.
            Observable observable = autoCompleteRepository.loadAutoComplete(str, true).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    NearbyAutoCompleteController.this.registerAdapter();
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(observable, "autoCompleteRepo.loadAut\u2026ibe { registerAdapter() }");
            // Results go to ReloadResultHandler and errors to ReloadErrorHandler; loadMoreEnabled
            // is left untouched, so a page request still in flight keeps blocking loadMore.
            ViewClickObservable.subscribeWithScope(observable, this, new ReloadResultHandler(), new ReloadErrorHandler(ErrorReporter.INSTANCE));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("autoCompleteRepo");
        throw null;
    }

    /**
     * 加载更多
     */
    public final void loadMore() {
        // While a page request is pending the flag is false and further calls return at once;
        // LoadMoreEnabledCheck passes the same flag to LoadMoreHelper.
        if (this.loadMoreEnabled) {
            this.loadMoreEnabled = false;
            NearbyAutoCompleteLoader autoCompleteRepository = this.autoCompleteRepo;
            if (autoCompleteRepository != null) {
                String str = this.keyword;
                if (str == null) {
                    str = "";
                }
                // false selects the page request; doFinally sets the flag back on completion,
                // error or disposal, so a failed page does not block later ones.
                Observable observable = autoCompleteRepository.loadAutoComplete(str, false).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        NearbyAutoCompleteController.this.registerAdapter();
                    }
                }).doFinally(new Action() {
                    @Override
                    public final void run() {
                        NearbyAutoCompleteController.this.loadMoreEnabled = true;
                    }
                });
                Intrinsics.checkExpressionValueIsNotNull(observable, "autoCompleteRepo.loadAut\u2026rue\n                    }");
                // The page result goes through LoadMoreResultHandler like a reload result; errors
                // go to LoadMoreErrorHandler.
                ViewClickObservable.subscribeWithScope(observable, this, new LoadMoreResultHandler(), new LoadMoreErrorHandler(ErrorReporter.INSTANCE));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("autoCompleteRepo");
            throw null;
        }
    }

    /**
     * 注册适配器
     */
    public final void registerAdapter() {
        // Runs on every request subscription but does its work once: a second call sees
        // adapterRegistered and returns, so only one binder and one click subscription exist.
        if (!this.adapterRegistered) {
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            if (multiTypeAdapter != null) {
                NearbyAutoCompleteAdapter autoCompleteItemBinder = new NearbyAutoCompleteAdapter();
                // Clicks from the binder's subject go to PoiClickHandler; errors are reported
                // through RegisterAdapterErrorHandler.
                ViewClickObservable.subscribeWithScope(autoCompleteItemBinder.getClickSubject(), this, new PoiClickHandler(), new RegisterAdapterErrorHandler(ErrorReporter.INSTANCE));
                multiTypeAdapter.register(LocalFeedPoiSearchItem.class, autoCompleteItemBinder);
                MultiTypeAdapter multiTypeAdapter2 = this.adapter;
                if (multiTypeAdapter2 != null) {
                    multiTypeAdapter2.register(EmptyPlaceholderItem.class, new PlaceHolderAdapter());
                    // Set only after both registrations succeed; with a null adapter nothing is
                    // marked and the call throws.
                    this.adapterRegistered = true;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * 应用搜索结果
     */
    public final void applySearchResult(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
        // The layout manager state is saved before the update and restored after it, so a list
        // scrolled to item 20 stays near item 20 after the diff is applied.
        Parcelable savedState;
        RecyclerView recyclerView = getPresenter().getRecyclerView();
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "presenter.getRV()");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            savedState = layoutManager.onSaveInstanceState();
        } else {
            savedState = null;
        }
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            // Items are replaced before dispatchUpdatesTo, so the adapter already reports the new
            // list when DiffUtil sends its change notifications.
            multiTypeAdapter.setItems((List) pair.getFirst());
            DiffUtil.DiffResult diffResult = pair.getSecond();
            MultiTypeAdapter multiTypeAdapter2 = this.adapter;
            if (multiTypeAdapter2 != null) {
                diffResult.dispatchUpdatesTo(multiTypeAdapter2);
                RecyclerView recyclerView2 = getPresenter().getRecyclerView();
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "presenter.getRV()");
                RecyclerView.LayoutManager layoutManager2 = recyclerView2.getLayoutManager();
                if (layoutManager2 != null) {
                    // savedState is null when there was no layout manager before; it is restored
                    // only if a layout manager exists now.
                    layoutManager2.onRestoreInstanceState(savedState);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * poi点击
     * @param localFeedPoiSearch 补全poi对象
     */
    public final void selectPoiItem(LocalFeedPoiSearchItem localFeedPoiSearch) {
        // The picked item is written to history under the key nearby_search_history, and the same
        // id, name and coordinates go back to the caller as a NearbyMapSearchPoiItem in the data
        // extra.
        LocalFeedPoi localFeedPoi = new LocalFeedPoi(localFeedPoiSearch.getPoiId(), localFeedPoiSearch.getName(), localFeedPoiSearch.getLatitude(), localFeedPoiSearch.getLongitude());
        SearchHistoryManager.instance.addHistory(localFeedPoi, "nearby_search_history");
        Intent intent = new Intent();
        intent.putExtra("data", new NearbyMapSearchPoiItem(localFeedPoiSearch.getPoiId(), localFeedPoiSearch.getName(), localFeedPoiSearch.getLatitude(), localFeedPoiSearch.getLongitude()));
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            // -1 is Activity.RESULT_OK; finish then closes the page, which delivers that result to
            // the caller.
            xhsActivity.setResult(-1, intent);
            XhsActivity xhsActivity2 = this.activity;
            if (xhsActivity2 != null) {
                xhsActivity2.finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        SearchWordExposureTracker trackHelper = this.trackHelper;
        if (trackHelper != null) {
            trackHelper.detach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
            throw null;
        }
    }

    /**
     * Like getAdapter and getTrackHelper, this returns the field or throws
     * UninitializedPropertyAccessException, so callers never receive null.
     */
    public final Subject<Boolean> getShowKeyboardOrNotSubject() {
        Subject<Boolean> eventSubject = this.showKeyboardOrNotSubject;
        if (eventSubject != null) {
            return eventSubject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showKeyboardOrNotSubject");
        throw null;
    }

    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final SearchWordExposureTracker getTrackHelper() {
        SearchWordExposureTracker trackHelper = this.trackHelper;
        if (trackHelper != null) {
            return trackHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
        throw null;
    }

    /**
     * Clears the whole list with notifyDataSetChanged instead of a diff, then attaches the tracker
     * again to the empty list.
     */
    final class AdapterRefresh extends Lambda implements Function1 {
        AdapterRefresh() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Unit) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            Intrinsics.checkParameterIsNotNull(unit, "it");
            NearbyAutoCompleteController.this.getAdapter().setItems(CollectionsKt.emptyList());
            NearbyAutoCompleteController.this.getAdapter().notifyDataSetChanged();
            SearchWordExposureTracker helper = NearbyAutoCompleteController.this.getTrackHelper();
            RecyclerView recyclerView = NearbyAutoCompleteController.this.getPresenter().getRecyclerView();
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "presenter.getRV()");
            helper.attach(recyclerView, NearbyAutoCompleteController.this.getAdapter());
        }
    }

    /**
     * Ignores the emitted Unit and calls loadMore, whose flag drops triggers that arrive while a
     * page is loading.
     */
    final class TriggerLoadMore extends Lambda implements Function1 {
        TriggerLoadMore() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Unit) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            NearbyAutoCompleteController.this.loadMore();
        }
    }

    /**
     * Reads loadMoreEnabled at call time rather than keeping a copy, so later checks see the reset
     * done in doFinally.
     */
    final class LoadMoreEnabledCheck extends Lambda<Boolean> implements Function0<Boolean> {
        LoadMoreEnabledCheck() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            return Boolean.valueOf(checkLoadMoreEnabled());
        }

        final boolean checkLoadMoreEnabled() {
            return NearbyAutoCompleteController.this.loadMoreEnabled;
        }
    }

    /**
     * Handles a page result the same way ReloadResultHandler handles a reload: apply the pair,
     * then attach the tracker to the RecyclerView and adapter again.
     */
    final class LoadMoreResultHandler extends Lambda implements Function1 {
        LoadMoreResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Pair) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
            Intrinsics.checkExpressionValueIsNotNull(pair, "it");
            NearbyAutoCompleteController.this.applySearchResult(pair);
            SearchWordExposureTracker helper = NearbyAutoCompleteController.this.getTrackHelper();
            RecyclerView recyclerView = NearbyAutoCompleteController.this.getPresenter().getRecyclerView();
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "presenter.getRV()");
            helper.attach(recyclerView, NearbyAutoCompleteController.this.getAdapter());
        }
    }

    /**
     * The Integer in the click pair is not read; the POI is tracked with trackSearchWord(poi,
     * false) before selectPoiItem finishes the activity.
     */
    final class PoiClickHandler extends Lambda implements Function1 {
        PoiClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Pair) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Pair<LocalFeedPoiSearchItem, Integer> pair) {
            LocalFeedPoiSearchItem poi = pair.getFirst();
            NearbyAutoCompleteController.this.getTrackHelper().trackSearchWord(poi, false);
            NearbyAutoCompleteController.this.selectPoiItem(poi);
        }
    }

    /**
     * Applies a reload result, then attaches the tracker again, as LoadMoreResultHandler does for
     * pages.
     */
    final class ReloadResultHandler extends Lambda implements Function1 {
        ReloadResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Pair) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
            Intrinsics.checkExpressionValueIsNotNull(pair, "it");
            NearbyAutoCompleteController.this.applySearchResult(pair);
            SearchWordExposureTracker helper = NearbyAutoCompleteController.this.getTrackHelper();
            RecyclerView recyclerView = NearbyAutoCompleteController.this.getPresenter().getRecyclerView();
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "presenter.getRV()");
            helper.attach(recyclerView, NearbyAutoCompleteController.this.getAdapter());
        }
    }
}
