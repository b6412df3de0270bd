/*
 * Controller for the pop view that lists sort options. onAttach subscribes to three streams and
 * then fills the adapter from poiRepo.getSortOptions(). An emission on showFilterViewSubject
 * records the filter type and refreshes the list. Tapping an option sends its type to the tracking
 * subject and to poiRepo.setSortType, refreshes the list, emits the recorded filter type for
 * reload and closes the pop. Tapping the container only closes it. Every injected field must be
 * set before onAttach, or its getter or direct read throws.
 */
package search.poi.filter.singlepopview;

import android.os.Bundle;

import app.poi.search.UserResultPresenter;

import com.lorvodex.lanbevio.search.result.poi.singlePopView.SearchResultPoiFilterSinglePopViewPresenter;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.helpers.ErrorReporter;
import search.poi.filter.adapter.FilterClickHelper;
import search.poi.model.FilterItem;
import search.poi.model.PoiFilterType;
import search.poi.model.PoiSortType;
import io.reactivex.Observable;

public final class SinglePopViewController extends BaseController<SearchResultPoiFilterSinglePopViewPresenter, SinglePopViewController, SinglePopViewBuilder> {
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(0, null, 3, null);
    /**
     * One instance serves both roles: bindAdapter registers it as the FilterItem binder, and
     * subscribeFilterSelection listens to its clicks(), so only clicks on rows it binds reach the
     * selection handler.
     */
    public final FilterClickHelper filterClickHelper = new FilterClickHelper();
    public PublishSubject<PoiFilterType> hideFilterViewSubject;
    public UserResultPresenter poiRepo;
    public PublishSubject<PoiFilterType> reloadFilterDataSubject;
    public PublishSubject<PoiFilterType> showFilterViewSubject;
    /**
     * Stays null until showFilterViewSubject emits; a selection made before that hits the NPE path
     * in FilterSelectionAction.
     */
    public PoiFilterType selectedFilterType;
    public PublishSubject<PoiSortType> trackComprehensiveReloadFilterSubject;

    /**
     * Static accessors let the local Lambda classes reach the controller's field and refresh;
     * onFilterChanged only rebuilds the list.
     */
    public static final void access$onFilterChanged(SinglePopViewController $this) {
        $this.refreshFilterList();
    }

    public static final PoiFilterType access$getSelectedFilterType$p(SinglePopViewController $this) {
        PoiFilterType poiFilterType = $this.selectedFilterType;
        return poiFilterType;
    }

    public static final void access$setSelectedFilterType$p(SinglePopViewController $this, PoiFilterType filterType) {
        $this.selectedFilterType = filterType;
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // The subscriptions are made before bindAdapter, so the click stream is already listened
        // to when FilterItem rows first get their binder.
        subscribePresenterContainer();
        subscribeShowFilterView();
        subscribeFilterSelection();
        bindAdapter();
    }

    /**
     * Kotlin lateinit-style getter: a null field means injection never ran, and an
     * UninitializedPropertyAccessException is thrown instead of returning null.
     */
    public final UserResultPresenter getPoiRepo() {
        UserResultPresenter searchResultPoiManager = this.poiRepo;
        if (searchResultPoiManager != null) {
            return searchResultPoiManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("poiRepo");
        throw null;
    }

    public final PublishSubject<PoiFilterType> getReloadFilterDataSubject() {
        PublishSubject<PoiFilterType> publishSubject = this.reloadFilterDataSubject;
        if (publishSubject != null) {
            return publishSubject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reloadFilterDataSubject");
        throw null;
    }

    public final PublishSubject<PoiSortType> getTrackComprehensiveReloadFilterSubject() {
        PublishSubject<PoiSortType> publishSubject = this.trackComprehensiveReloadFilterSubject;
        if (publishSubject != null) {
            return publishSubject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackComprehensiveReloadFilter");
        throw null;
    }

    public final PublishSubject<PoiFilterType> getHideFilterViewSubject() {
        PublishSubject<PoiFilterType> publishSubject = this.hideFilterViewSubject;
        if (publishSubject != null) {
            return publishSubject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hideFilterViewSubject");
        throw null;
    }

    public final void bindAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        UserResultPresenter searchResultPoiManager = this.poiRepo;
        if (searchResultPoiManager != null) {
            // The shown list always comes from getSortOptions, so what the pop displays depends on
            // the repository's state at that moment.
            multiTypeAdapter.setItems(searchResultPoiManager.getSortOptions());
            this.adapter.notifyDataSetChanged();
            // The registration maps FilterItem rows to filterClickHelper; only rows of that class
            // produce selection clicks.
            this.adapter.register(FilterItem.class, this.filterClickHelper);
            // The presenter receives the already-filled adapter and attaches it to its list view.
            getPresenter().setUpParentRecyclerView(this.adapter);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("poiRepo");
        throw null;
    }

    public final void subscribeFilterSelection() {
        // A picked sort option is tracked and applied, then the selected filter reloads and the pop view closes.
        final class FilterSelectionAction extends Lambda implements Function1 {
            public FilterSelectionAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Pair) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<FilterItem, Integer> selection) {
                // The chosen item's type is sent for tracking first and then stored on the
                // repository as the new sort type.
                SinglePopViewController.this.getTrackComprehensiveReloadFilterSubject().onNext(selection.getFirst().getType());
                SinglePopViewController.this.getPoiRepo().setSortType(selection.getFirst().getType());
                // The list is rebuilt after setSortType, so the options are re-read from the
                // repository once the new sort type is stored.
                SinglePopViewController.access$onFilterChanged(SinglePopViewController.this);
                PublishSubject reloadSubject = SinglePopViewController.this.getReloadFilterDataSubject();
                // The reload carries the filter type that opened the pop view, not the chosen sort
                // type.
                PoiFilterType filterType = SinglePopViewController.access$getSelectedFilterType$p(SinglePopViewController.this);
                if (filterType != null) {
                    reloadSubject.onNext(filterType);
                    // Hiding always emits POI_FILTER_TYPE_COMPREHENSIVE, whatever filter type was
                    // recorded.
                    SinglePopViewController.this.getHideFilterViewSubject().onNext(PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE);
                    return;
                }
                // With no recorded filter type, a NullPointerException is thrown; by then
                // tracking, setSortType and the refresh have already run, but neither reload nor
                // hide is emitted.
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Errors from the click stream go to ErrorReporter.e through ErrorHandlerRefB.
        ViewClickObservable.subscribe(this.filterClickHelper.clicks(), this, new FilterSelectionAction(), new ErrorHandlerRefB(ErrorReporter.INSTANCE));
    }

    public final void subscribePresenterContainer() {
        // Container taps are moved onto the Android main thread before the handler emits on the
        // hide subject.
        Observable containerClicks = getPresenter().observeFilterPopLayout().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(containerClicks, "presenter.getContainerVi…dSchedulers.mainThread())");
        // A tap on the container closes the pop view.
        final class ContainerClickAction extends Lambda implements Function1 {
            public ContainerClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Unit) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit unit) {
                SinglePopViewController.this.getHideFilterViewSubject().onNext(PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE);
            }
        }
        // Failures on this stream are sent to ErrorReporter.e through ErrorHandlerRefD.
        ViewClickObservable.subscribe(containerClicks, this, new ContainerClickAction(), new ErrorHandlerRefD(ErrorReporter.INSTANCE));
    }

    public final void subscribeShowFilterView() {
        // The field is read directly, so a missing injection throws at attach time rather than on
        // the first emission.
        PublishSubject<PoiFilterType> publishSubject = this.showFilterViewSubject;
        if (publishSubject != null) {
            // Remembers which filter opened the pop view and refreshes the options.
            final class ShowFilterViewAction extends Lambda implements Function1 {
                public ShowFilterViewAction() {
                    super(1);
                }

                public final void invoke(PoiFilterType filterType) {
                    // The type is stored before the refresh, so a later selection reloads the
                    // filter that opened the pop.
                    SinglePopViewController.access$setSelectedFilterType$p(SinglePopViewController.this, filterType);
                    SinglePopViewController.access$onFilterChanged(SinglePopViewController.this);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((PoiFilterType) o);
                    return Unit.INSTANCE;
                }
            }
            // Failures on the show stream are sent to ErrorReporter.e through ErrorHandlerRefF.
            ViewClickObservable.subscribe(publishSubject, this, new ShowFilterViewAction(), new ErrorHandlerRefF(ErrorReporter.INSTANCE));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("showFilterViewSubject");
            throw null;
        }
    }

    /**
     * Unlike bindAdapter, this only replaces the items and notifies; the binder registration and
     * presenter hookup are done once, at attach.
     */
    public final void refreshFilterList() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        UserResultPresenter searchResultPoiManager = this.poiRepo;
        if (searchResultPoiManager != null) {
            multiTypeAdapter.setItems(searchResultPoiManager.getSortOptions());
            this.adapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("poiRepo");
        throw null;
    }
}
