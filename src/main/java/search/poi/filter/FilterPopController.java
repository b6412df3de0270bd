/*
 * Drives a two-level filter popup: a parent list of CityInfo entries and a child list of
 * DistrictItem entries keyed by parent id. Injection must supply the repository and four subjects
 * before onAttach. onAttach subscribes to container clicks, the show subject, and parent and child
 * item clicks, then binds both adapters to their recyclers. A show event records the filter type,
 * asks the repository for the parent list and child map, and restores the selected parent's
 * children. Picking a child, or a parent marked isAll, stores a SelectedFilter and emits the
 * filter type on the track, reload and hide subjects; a container click only emits hide.
 */
package search.poi.filter;

import android.os.Bundle;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Map;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import app.poi.search.UserResultPresenter;
import search.poi.model.CityInfo;
import search.poi.model.DistrictItem;
import search.poi.model.SelectedFilter;
import search.poi.model.PoiFilterType;
import search.result.poi.filter.click.ChildItemBinder;
import search.result.poi.filter.click.ParentItemBinder;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.subjects.PublishSubject;

/**
 * The type Filter pop controller.
 */
public final class FilterPopController extends BaseController<FilterPopView, FilterPopController, FilterPopHolder> {
    /**
     * The Hide filter view subject.
     */
    public PublishSubject<PoiFilterType> hideFilterViewSubject;
    /**
     * The Poi repo.
     */
    public UserResultPresenter poiRepo;
    /**
     * The Reload filter data subject.
     */
    public PublishSubject<PoiFilterType> reloadFilterDataSubject;
    /**
     * The Show filter view subject.
     */
    public PublishSubject<PoiFilterType> showFilterViewSubject;
    /**
     * The Track reload filter data subject.
     */
    public PublishSubject<PoiFilterType> trackReloadFilterDataSubject;
    /**
     * The Selected filter.
     */
    public PoiFilterType selectedFilter;
    /**
     * The Filter pair.
     */
    public Pair<? extends ArrayList<CityInfo>, ? extends Map<String, ArrayList<DistrictItem>>> filterPair;

    /**
     * The Parent adapter.
     */
    public MultiTypeAdapter parentAdapter = new MultiTypeAdapter(0, null, 3, null);
    /**
     * The Child adapter.
     */
    public MultiTypeAdapter childAdapter = new MultiTypeAdapter(0, null, 3, null);

    /**
     * The Parent binder.
     */
    public final ParentItemBinder parentBinder = new ParentItemBinder();
    /**
     * The Child binder.
     */
    public final ChildItemBinder childBinder = new ChildItemBinder();

    /**
     * Replaces the parent rows wholesale and redraws every row through notifyDataSetChanged.
     */
    public final void updateParentList(ArrayList<CityInfo> arrayList) {
        this.parentAdapter.setItems(arrayList);
        this.parentAdapter.notifyDataSetChanged();
    }

    /**
     * Bind adapters.
     */
    public final void bindAdapters() {
        ArrayList<CityInfo> arrayList;
        Pair<? extends ArrayList<CityInfo>, ? extends Map<String, ArrayList<DistrictItem>>> pair = this.filterPair;
        // Falls back to an empty list when no filter has been shown yet, since filterPair stays
        // null until the first show event.
        if (pair == null || (arrayList = (ArrayList) pair.getFirst()) == null) {
            arrayList = new ArrayList<>();
        }
        updateParentList(arrayList);
        // Binders are registered after the items are set but before the adapter reaches a
        // recycler, so no row is bound without a binder for its type.
        this.parentAdapter.register(CityInfo.class, this.parentBinder);
        getPresenter().bindParentRecycler(this.parentAdapter);
        this.childAdapter.register(DistrictItem.class, this.childBinder);
        getPresenter().bindChildRecycler(this.childAdapter);
    }

    /**
     * On attach.
     *
     * @param bundle the bundle
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // Subscriptions are made before bindAdapters. observeShowFilter throws if
        // showFilterViewSubject was never injected, so inject must have run before attach.
        observeContainerClicks();
        observeShowFilter();
        observeParentItems();
        observeChildItems();
        bindAdapters();
    }

    /**
     * 更新子数组
     */
    public final void loadChildList(String str) {
        MultiTypeAdapter multiTypeAdapter = this.childAdapter;
        Pair<? extends ArrayList<CityInfo>, ? extends Map<String, ArrayList<DistrictItem>>> pair = this.filterPair;
        Map<String, ArrayList<DistrictItem>> second;
        ArrayList<DistrictItem> arrayList;
        // The child map is keyed by parent id. A missing pair, map or key shows an empty child
        // list; for example, an id with no entry clears the child list instead of keeping the
        // previous parent's children.
        if (pair == null || (second = pair.getSecond()) == null || (arrayList = second.get(str)) == null) {
            arrayList = new ArrayList<>();
        }
        multiTypeAdapter.setItems(arrayList);
        this.childAdapter.notifyDataSetChanged();
    }

    /**
     * Observe child items.
     */
    public final void observeChildItems() {
        final class OnChildItemClick extends Lambda implements Function1 {
            OnChildItemClick() {
                super(1);
            }

            @Override
            public Object invoke(Object item) {
                invoke((Pair) item);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<DistrictItem, Integer> item) {
                // Order matters: track is emitted before the repository sees the new
                // SelectedFilter, reload only after it, and hide last. A null selectedFilter
                // throws a Kotlin NullPointerException at the first step, before anything is
                // stored.
                DistrictItem clicked = item.getFirst();
                PublishSubject<PoiFilterType> trackSubject = getTrackReloadFilterDataSubject();
                PoiFilterType trackFilter = selectedFilter;
                if (trackFilter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                trackSubject.onNext(trackFilter);
                // Records the clicked child's parent_id, id, name and isAll flag under the current
                // filter type.
                getPoiRepo().putFilter(selectedFilter, new SelectedFilter(clicked.getParent_id(), null, false,
                        clicked.getId(), clicked.getName(), clicked.isAll(), 6, null));
                Pair<? extends ArrayList<CityInfo>, ? extends Map<String, ArrayList<DistrictItem>>> pair = filterPair;
                if (pair != null) {
                    Map<String, ArrayList<DistrictItem>> districts = pair.getSecond();
                    if (districts != null) {
                        // Only siblings under the same parent are touched. Those whose id equals
                        // the clicked one become selected and the rest are cleared;
                        // Intrinsics.areEqual treats two null ids as equal.
                        ArrayList<DistrictItem> siblings = districts.get(clicked.getParent_id());
                        if (siblings != null) {
                            for (DistrictItem district : siblings) {
                                district.setSelected(Intrinsics.areEqual(district.getId(), clicked.getId()));
                            }
                        }
                    }
                }
                // The redraw follows the selection loop, so the new highlight is in place before
                // reload is emitted.
                childAdapter.notifyDataSetChanged();
                PublishSubject<PoiFilterType> reloadSubject = getReloadFilterDataSubject();
                PoiFilterType reloadFilter = selectedFilter;
                if (reloadFilter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                reloadSubject.onNext(reloadFilter);
                if (selectedFilter == null) {
                    return;
                }
                PublishSubject<PoiFilterType> hideSubject = getHideFilterViewSubject();
                PoiFilterType hideFilter = selectedFilter;
                if (hideFilter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                hideSubject.onNext(hideFilter);
            }
        }
        // Subscribes with this controller as the scope; stream errors go to ChildErrorLogRef for
        // logging.
        ViewClickObservable.subscribeWithScope(this.childBinder.itemClicks(), this, new OnChildItemClick(), new ChildErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Observe container clicks.
     */
    public final void observeContainerClicks() {
        // Clicks are delivered on the main thread, where the handler emits on the hide subject.
        Observable clicks = getPresenter().observeFilterPopClicks().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(clicks, "presenter.getContainerVi\u2026dSchedulers.mainThread())");
        final class OnContainerClick extends Lambda implements Function1 {
            OnContainerClick() {
                super(1);
            }

            @Override
            public Object invoke(Object unit) {
                invoke((Unit) unit);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit unit) {
                // Before any show event there is no filter type to hide, so the click is ignored.
                if (selectedFilter == null) {
                    return;
                }
                PublishSubject<PoiFilterType> hideSubject = getHideFilterViewSubject();
                PoiFilterType hideFilter = selectedFilter;
                if (hideFilter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                hideSubject.onNext(hideFilter);
            }
        }
        ViewClickObservable.subscribeWithScope(clicks, this, new OnContainerClick(), new ContainerErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Observe parent items.
     */
    public final void observeParentItems() {
        final class OnParentItemClick extends Lambda implements Function1 {
            OnParentItemClick() {
                super(1);
            }

            @Override
            public Object invoke(Object item) {
                invoke((Pair) item);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<CityInfo, Integer> item) {
                CityInfo clicked = item.getFirst();
                Pair<? extends ArrayList<CityInfo>, ? extends Map<String, ArrayList<DistrictItem>>> pair = filterPair;
                if (pair != null) {
                    ArrayList<CityInfo> cities = pair.getFirst();
                    if (cities != null) {
                        for (CityInfo city : cities) {
                            // Marks exactly the clicked city as selected among all parents,
                            // comparing ids with null-safe equality.
                            city.setSelected(Intrinsics.areEqual(city.getId(), clicked.getId()));
                        }
                    }
                }
                parentAdapter.notifyDataSetChanged();
                // A parent marked isAll ends the selection at the parent level. With a filter type
                // set, clicking it emits track, stores the filter, emits reload and hide, and
                // never loads children. Without a filter type, it only updates the highlight.
                if (clicked.isAll()) {
                    if (selectedFilter == null) {
                        return;
                    }
                    PublishSubject<PoiFilterType> trackSubject = getTrackReloadFilterDataSubject();
                    PoiFilterType trackFilter = selectedFilter;
                    if (trackFilter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    trackSubject.onNext(trackFilter);
                    // Built from the parent's id, name and isAll flag, with the other positions
                    // left null or false.
                    getPoiRepo().putFilter(selectedFilter, new SelectedFilter(clicked.getId(), clicked.getName(),
                            clicked.isAll(), null, null, false, 56, null));
                    PublishSubject<PoiFilterType> reloadSubject = getReloadFilterDataSubject();
                    PoiFilterType reloadFilter = selectedFilter;
                    if (reloadFilter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    reloadSubject.onNext(reloadFilter);
                    PublishSubject<PoiFilterType> hideSubject = getHideFilterViewSubject();
                    PoiFilterType hideFilter = selectedFilter;
                    if (hideFilter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    hideSubject.onNext(hideFilter);
                    return;
                }
                // An ordinary parent only swaps the child list to that parent's districts; nothing
                // is stored or emitted until a child is picked.
                loadChildList(clicked.getId());
            }
        }
        ViewClickObservable.subscribeWithScope(this.parentBinder.itemClicks(), this, new OnParentItemClick(), new ParentErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Observe show filter.
     */
    public final void observeShowFilter() {
        // Reads the field directly instead of through a getter, so a missing injection falls
        // through to the throw at the end of this method.
        PublishSubject<PoiFilterType> cVar = this.showFilterViewSubject;
        if (cVar != null) {
            final class OnShowFilter extends Lambda implements Function1 {
                OnShowFilter() {
                    super(1);
                }

                public final void onFilterShown(PoiFilterType filterType) {
                    selectedFilter = filterType;
                    // Replaces filterPair on each show, so both lists reflect the repository's
                    // selection for this filter type rather than the previous one.
                    filterPair = getPoiRepo().buildFilterSelection(selectedFilter);
                    Pair<? extends ArrayList<CityInfo>, ? extends Map<String, ArrayList<DistrictItem>>> pair = filterPair;
                    ArrayList<CityInfo> cities;
                    if (pair == null || (cities = pair.getFirst()) == null) {
                        cities = new ArrayList<>();
                    }
                    updateParentList(cities);
                    Pair<? extends ArrayList<CityInfo>, ? extends Map<String, ArrayList<DistrictItem>>> current = filterPair;
                    if (current != null) {
                        ArrayList<CityInfo> currentCities = current.getFirst();
                        if (currentCities != null) {
                            CityInfo selected = null;
                            // Restores an earlier choice: the first parent flagged selected
                            // decides which children are shown. For example, parents [A, B
                            // selected] load the districts keyed by B's id.
                            for (CityInfo city : currentCities) {
                                if (city.isSelected()) {
                                    selected = city;
                                    break;
                                }
                            }
                            if (selected != null && selected.isSelected()) {
                                // Show the children of the selected parent
                                String id = "";
                                Pair<? extends ArrayList<CityInfo>, ? extends Map<String, ArrayList<DistrictItem>>> latest = filterPair;
                                if (latest != null) {
                                    ArrayList<CityInfo> latestCities = latest.getFirst();
                                    if (latestCities != null) {
                                        // Scans the list a second time to get the selected
                                        // parent's id for the child lookup.
                                        for (CityInfo city : latestCities) {
                                            if (city.isSelected()) {
                                                String cityId = city.getId();
                                                id = cityId != null ? cityId : "";
                                                break;
                                            }
                                        }
                                    }
                                }
                                loadChildList(id);
                                return;
                            }
                        }
                    }
                    // With no parent selected or no data, the child list is cleared so children
                    // from an earlier filter type are not left on screen.
                    childAdapter.setItems(new ArrayList());
                    childAdapter.notifyDataSetChanged();
                }

                @Override
                public Object invoke(Object filterType) {
                    // The untyped entry point used by the subject casts each emission to
                    // PoiFilterType.
                    onFilterShown((PoiFilterType) filterType);
                    return Unit.INSTANCE;
                }
            }
            ViewClickObservable.subscribeWithScope(cVar, this, new OnShowFilter(), new FilterErrorLogRef(ErrorReporter.instance));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showFilterViewSubject");
        throw null;
    }

    /**
     * Each getter throws Kotlin's UninitializedPropertyAccessException with the field name when
     * injection has not set the field, instead of returning null.
     */
    public final PublishSubject<PoiFilterType> getHideFilterViewSubject() {
        PublishSubject<PoiFilterType> cVar = this.hideFilterViewSubject;
        if (cVar != null) {
            return cVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hideFilterViewSubject");
        throw null;
    }

    public final UserResultPresenter getPoiRepo() {
        UserResultPresenter searchResultPoiManager = this.poiRepo;
        if (searchResultPoiManager != null) {
            return searchResultPoiManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("poiRepo");
        throw null;
    }

    public final PublishSubject<PoiFilterType> getReloadFilterDataSubject() {
        PublishSubject<PoiFilterType> cVar = this.reloadFilterDataSubject;
        if (cVar != null) {
            return cVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reloadFilterDataSubject");
        throw null;
    }

    public final PublishSubject<PoiFilterType> getTrackReloadFilterDataSubject() {
        PublishSubject<PoiFilterType> cVar = this.trackReloadFilterDataSubject;
        if (cVar != null) {
            return cVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackReloadFilterDataSubject");
        throw null;
    }
}
