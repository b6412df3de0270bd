/*
 * Drives the nearby trending POI list. On attach it wires the injected MultiTypeAdapter into the
 * view, registers one TrendingPoiAdapter for item events, and reloads trending data from
 * PoiHotRepository each time the view is attached. Loaded lists replace the adapter's items on the
 * main thread, and then the trending trace is closed. An item event either clears the nearby
 * search history and reloads, records an impression, or records a click, saves the POI to history
 * and finishes the host activity with that POI as its result. Each field reader throws
 * UninitializedPropertyAccessException when its injected value is still null.
 */
package app.nearby.trending;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.entities.nearby.NearbyMapSearchPoiItem;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.List;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import search.helpers.SearchUtils;
import lanbevio.search.core.SearchHistoryManager;
import app.modules.search.model.AlphaLogger;
import lanbevio.search.model.LocalFeedPoi;
import lanbevio.search.model.SearchEmptyStub;
import nearby.search.model.SearchItem;
import lanbevio.poi.hot.adapter.TrendingPoiAdapter;
import lanbevio.poi.hot.repo.PoiHotRepository;
import lanbevio.search.track.SearchWordTracker;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NearbyTrendingController
        extends BaseController<NearbyTrendingPresenter, NearbyTrendingController, NearbyTrendingRouter> {
    /**
     * Guards registerAdapter so that repeated onAttach calls neither register the item binder
     * again nor add a second click subscription.
     */
    public boolean adapterRegistered;

    @Override // app.modules.framework.arch.base.BaseController
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        NearbyTrendingPresenter presenter = getPresenter();
        MultiTypeAdapter adapter = this.adapter;
        if (adapter != null) {
            // Order matters: the RecyclerView gets the adapter and layout manager first, the item
            // binder is registered before any data arrives, and only then do attach events start
            // loads and hide-keyboard events get forwarded.
            presenter.initView(adapter);
            registerAdapter();
            listenAttachEvent();
            subscribeHideKeyboard();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Replaces the whole item list and redraws every row with notifyDataSetChanged instead of
     * computing a diff; an empty list leaves the adapter with no rows.
     */
    public final void updateAdapter(List<? extends Object> list) {
        MultiTypeAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(list);
            RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter) this.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Each attach event emitted by the presenter triggers loadTrendingPage, so a view that is
     * detached and attached again fetches fresh data; errors go to ErrorReporter through
     * HistoryErrorHandler.
     */
    public final Disposable listenAttachEvent() {
        // Reloads the trending list each time the view gets attached
        final class AttachListener extends Lambda implements Function1 {
            public AttachListener() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                loadTrendingPage();
            }
        }
        return ViewClickObservable.subscribe(getPresenter().attachObservable(), this, new AttachListener(), new HistoryErrorHandler(ErrorReporter.instance));
    }

    /**
     * Holds the list items shown in the RecyclerView; the injector sets it, and onAttach,
     * updateAdapter and registerAdapter read it.
     */
    public MultiTypeAdapter adapter;

    public SearchWordTracker trackHelper;

    /**
     * Source of trending page data; loadTrendingPage throws if it was never injected.
     */
    public PoiHotRepository repo;

    /**
     * Host screen that receives the chosen POI as its result and is then finished.
     */
    public XhsActivity activity;

    /**
     * Every hide-keyboard signal from the view becomes false on showKeyboardOrNotSubject; that
     * subject must already be injected, or this method throws.
     */
    public final void subscribeHideKeyboard() {
        Observable observable = getPresenter().getHideKeyboardSubject2().map(AlwaysFalseFilter.INSTANCE);
        Subject<Boolean> showKeyboardOrNotSubject = this.showKeyboardOrNotSubject;
        if (showKeyboardOrNotSubject != null) {
            observable.subscribe(showKeyboardOrNotSubject);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("showKeyboardOrNotSubject");
            throw null;
        }
    }

    public BehaviorSubject<Object> eventSubject;

    /**
     * Saves a fresh copy of the POI (id, name, latitude, longitude) under the
     * nearby_search_history key. It then returns the same four values as a NearbyMapSearchPoiItem
     * in the data extra, with result code -1, which is Activity.RESULT_OK, and closes the
     * activity.
     */
    public final void finishWithPoi(LocalFeedPoi localFeedPoi) {
        SearchHistoryManager.instance.addHistory(new LocalFeedPoi(localFeedPoi.getPoiId(), localFeedPoi.getName(), localFeedPoi.getLatitude(), localFeedPoi.getLongitude()), "nearby_search_history");
        Intent intent = new Intent();
        NearbyMapSearchPoiItem nearbyMapSearchPoiItem = new NearbyMapSearchPoiItem(localFeedPoi.getPoiId(), localFeedPoi.getName(), localFeedPoi.getLatitude(), localFeedPoi.getLongitude());
        intent.putExtra("data", nearbyMapSearchPoiItem);
        Activity activity = this.activity;
        if (activity != null) {
            activity.setResult(-1, intent);
            BaseActivity baseActivity = this.activity;
            if (baseActivity != null) {
                baseActivity.finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Results are observed on the Android main thread because updateAdapter changes the adapter
     * and RecyclerView. Each emitted list replaces the adapter contents, and load errors are
     * reported through TrendingErrorHandler.
     */
    public final void loadTrendingPage() {
        PoiHotRepository poiHotRepository = this.repo;
        if (poiHotRepository != null) {
            Observable observable = poiHotRepository.loadTrendingPageData().observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull(observable, "repo.loadTrendingPageDat\u2026dSchedulers.mainThread())");
            final class TrendingListener extends Lambda implements Function1 {
                public TrendingListener() {
                    super(1);
                }

                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object obj) {
                    invoke((List) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<? extends Object> list) {
                    NearbyTrendingController controller = NearbyTrendingController.this;
                    Intrinsics.checkExpressionValueIsNotNull(list, "it");
                    controller.updateAdapter(list);
                    // Runs after the adapter has been updated, handing LayoutParamsFactory.execute
                    // the runnable that ends the trending performance trace.
                    lib.common.alioth.helper.LayoutParamsFactory.execute(TrendingRefreshRunnable.INSTANCE);
                }
            }
            ViewClickObservable.subscribe(observable, this, new TrendingListener(), new TrendingErrorHandler(ErrorReporter.instance));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repo");
        throw null;
    }

    /**
     * Returns the injected tracker, or throws UninitializedPropertyAccessException when it was
     * never set.
     */
    public final SearchWordTracker getTrackHelper() {
        SearchWordTracker searchWordTracker = this.trackHelper;
        if (searchWordTracker != null) {
            return searchWordTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
        throw null;
    }

    public Subject<Boolean> showKeyboardOrNotSubject;

    public final void registerAdapter() {
        // Runs once per controller: later calls see the flag and do nothing.
        if (!this.adapterRegistered) {
            // This single TrendingPoiAdapter is registered for AlphaLogger items and also supplies
            // the click subject that AdapterListener consumes.
            TrendingPoiAdapter trendingPoiAdapter = new TrendingPoiAdapter();
            // Handles history clearing, impressions and clicks coming from the list items
            final class AdapterListener extends Lambda<Unit> implements Function1<Object, Unit> {
                public AdapterListener() {
                    super(1);
                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(Object obj) {
                    onItemEvent(obj);
                    return Unit.INSTANCE;
                }

                public final void onItemEvent(Object obj) {
                    // An empty-state stub event wipes the stored nearby search history and then
                    // reloads the trending page.
                    if (obj instanceof SearchEmptyStub) {
                        SearchHistoryManager.instance.clearHistory("nearby_search_history");
                        loadTrendingPage();
                        return;
                    }
                    if (obj instanceof SearchItem) {
                        SearchItem searchItem = (SearchItem) obj;
                        // Impression events are tracked with the final flag true and never close
                        // the screen.
                        if (searchItem.isImpression()) {
                            getTrackHelper().trackPoi(searchItem.getData().getName(), searchItem.isHistory(), true);
                            return;
                        }
                        // A SearchItem that is not an impression counts as a click: it is tracked
                        // with the flag false and then finishes the screen with that item's POI.
                        // Events of any other type are ignored.
                        getTrackHelper().trackPoi(searchItem.getData().getName(), searchItem.isHistory(), false);
                        finishWithPoi(searchItem.getData());
                    }
                }
            }
            // Item-event errors go to ErrorReporter through SearchErrorHandler.
            ViewClickObservable.subscribe(trendingPoiAdapter.getClickSubject(), this, new AdapterListener(), new SearchErrorHandler(ErrorReporter.instance));
            MultiTypeAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.register(AlphaLogger.class, trendingPoiAdapter);
                // Set only once the binder is registered; if the adapter is missing, the method
                // throws first and the flag stays false.
                this.adapterRegistered = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
