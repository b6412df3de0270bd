/*
 * Keeps the state of one POI search result page and builds the RxJava requests that fill it.
 * loadInitialData and loadPoiList reset the session when subscribed, then merge a deferred POI
 * item request with a deferred filter-group request. Each request appends to the shared
 * resultItems or filterGroups on the main thread and emits a copy tagged with a LoadType, and any
 * request error is turned into an empty list. refreshWithDiff fetches the next page from the last
 * POI cursor, merges it and replaces resultItems, also emitting a DiffUtil result. Selected
 * filters and sort live in filterState, and getFilterId turns them into request ids.
 */
package app.poi.search;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.result.poi.SearchResultPoiDiffCalculator;
import com.lorvodex.lanbevio.search.result.poi.SearchResultPoiService;
import com.lorvodex.net.api.XhsApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import lanbevio.search.core.SearchIdManager;
import app.search.bean.tag.GsonFilterTag;
import search.result.page.ResultType;
import app.search.loading.EmptyPlaceholderItem;
import app.search.loading.LoadingItem;
import search.poi.model.CityChangeBean;
import search.poi.model.CityInfo;
import search.poi.model.DistrictItem;
import search.poi.model.FilterItem;
import search.poi.model.SelectedFilter;
import search.poi.model.FilterPOIItem;
import search.poi.model.PoiFilterType;
import search.poi.model.PoiSortType;
import search.poi.model.SearchResultPoiFilterResult;
import search.poi.model.SearchPoiItemBase;
import search.poi.model.SearchResultPoiBean;
import search.poi.model.SearchResultPoiFilter;
import search.helpers.ErrorReporter;
import search.helpers.SearchUtils;
import app.core.utils.collection.ListUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 封装 POI 搜索结果的数据加载、分页和筛选状态。
 */
public final class UserResultPresenter {

    /**
     * Base session id; resetSearchSession replaces it when filters are reset and otherwise
     * prefixes each request id with it.
     */
    public String searchId = "";

    public ResultType listener;

    /**
     * Request state shared by every call: request search id, chosen sort, selected filter map,
     * cities from the filter response and the cached keyword. The field is final, so resets clear
     * it in place.
     */
    public final SearchParams filterState = new SearchParams(null, null, null, null, null, null, null, null, 255, null);

    /**
     * Rows shown in the list: an optional CityChangeBean at index 0, then POI items or an empty
     * placeholder, and possibly a LoadingItem footer. Emissions carry copies, never this list
     * itself.
     */
    public List<Object> resultItems = new ArrayList<>();

    /**
     * Raw filter groups from the filter response; buildFilterSelection reads only the
     * SearchResultPoiFilter entries.
     */
    public List<Object> filterGroups = new ArrayList<>();

    /**
     * Source of the keyword sent by the first-page requests; refreshWithDiff sends the cached
     * keyword instead.
     */
    public SearchActionData searchAction2 = new SearchActionData("", lanbevio.search.model.SearchActionType.SEARCH_WORD_DEFAULT, "");

    /**
     * Set while a load or page refresh is subscribed and cleared in doFinally. compareAndSet flips
     * it only on the matching transition, so a second start while loading leaves it true.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Cleared by mergeWithResults when a page comes back empty; only resetSearchSession sets it
     * back.
     */
    public boolean hasMore = true;

    /**
     * Three sort choices with the first selected; setSortType moves the selection, and
     * resetSearchSession rebuilds this same list when filters are reset.
     */
    public ArrayList<FilterItem> sortOptions = CollectionsKt.arrayListOf(new FilterItem(PoiSortType.POI_SORT_TYPE_SMART, "综合排序", true, "综合"), new FilterItem(PoiSortType.POI_SORT_TYPE_DISTANCE, "距离优先", false, "距离"), new FilterItem(PoiSortType.POI_SORT_TYPE_HOT, "人气优先", false, "人气"));

    /**
     * Tags each emission so the subscriber knows whether the list holds POI rows or filter groups;
     * each fallback keeps the tag of the request it replaces.
     */
    public enum LoadType {
        POI_LIST,
        POI_FILTER
    }

    public UserResultPresenter() {
        SearchIdManager.instance.getClass().getSimpleName();
    }

    /**
     * Turns a selected filter into a request id: a non-empty child id wins, else a non-empty
     * parent id, else "all". Example: child "" and parent "p1" give "p1"; no entry for the type
     * gives "all".
     */
    public final String getFilterId(PoiFilterType poiFilterType) {
        String childId;
        SelectedFilter childFilter = filterState.getCurrentSelectedFilterMap().get(poiFilterType);
        if (childFilter == null || (childId = childFilter.getChildId()) == null) {
            childId = null;
        }
        SelectedFilter parentFilter = filterState.getCurrentSelectedFilterMap().get(poiFilterType);
        String parentId = parentFilter == null ? null : parentFilter.getParentId();
        if (childId != null) {
            if (childId.length() > 0) {
                return childId;
            }
        }
        return parentId == null ? "all" : parentId.length() > 0 ? parentId : "all";
    }

    /**
     * Loads filter groups for the current keyword and the selected city, region and category; with
     * ignoreCityFilter the city id is sent as "" instead. On the main thread the groups are
     * appended to filterGroups before applyFilterResult stores cities and the city filter, then a
     * POI_FILTER copy of filterGroups is emitted.
     */
    public final Observable<Pair<LoadType, ArrayList<Object>>> fetchPoiFilters(boolean ignoreCityFilter) {
        Observable<Pair<LoadType, ArrayList<Object>>> observable = SearchResultPoiService.SearchResultPoiServiceDefaultImpls.searchPoiFilter$default((SearchResultPoiService) XhsApi.INSTANCE.getEdithApi(SearchResultPoiService.class), filterState.getSearchId(), searchAction2.getKeyword(), ignoreCityFilter ? "" : getFilterId(PoiFilterType.POI_FILTER_TYPE_CITY), getFilterId(PoiFilterType.POI_FILTER_TYPE_REGION), getFilterId(PoiFilterType.POI_FILTER_TYPE_CATEGORY), null, null, 96, null).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<SearchResultPoiFilterResult>() {
            @Override
            public final void accept(SearchResultPoiFilterResult response) {
                filterGroups.addAll(response.getFilters());
            }
        }).doOnNext(new Consumer<SearchResultPoiFilterResult>() {
            @Override
            public final void accept(SearchResultPoiFilterResult response) {
                applyFilterResult(response);
            }
        }).map(new Function<SearchResultPoiFilterResult, Pair<LoadType, ArrayList<Object>>>() {
            @Override
            public final Pair<LoadType, ArrayList<Object>> apply(SearchResultPoiFilterResult response) {
                return TuplesKt.to(LoadType.POI_FILTER, new ArrayList<>(filterGroups));
            }
        }).onErrorReturn(PoiFilterFallback.INSTANCE);
        return observable;
    }

    /**
     * First page without filters or sort. The keyword is cached for later refreshWithDiff calls
     * before images are prefetched and the items appended, so the emitted POI_LIST copy already
     * holds the new rows.
     */
    public final Observable<Pair<LoadType, ArrayList<Object>>> fetchPoiList() {
        SearchResultPoiService searchResultPoiService = (SearchResultPoiService) XhsApi.INSTANCE.getEdithApi(SearchResultPoiService.class);
        Observable<Pair<LoadType, ArrayList<Object>>> observable = SearchResultPoiService.SearchResultPoiServiceDefaultImpls.searchPoiItems$default(searchResultPoiService, filterState.getSearchId(), searchAction2.getKeyword(), null, null, null, null, null, 0, null, null, 1020, null).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<SearchResultPoiBean>() {
            @Override
            public final void accept(SearchResultPoiBean response) {
                syncKeyword();
            }
        }).doOnNext(PoiListLogger.INSTANCE).doOnNext(new Consumer<SearchResultPoiBean>() {
            @Override
            public final void accept(SearchResultPoiBean response) {
                addPoiResults(response.getInfoList());
            }
        }).map(new Function<SearchResultPoiBean, Pair<LoadType, ArrayList<Object>>>() {
            @Override
            public final Pair<LoadType, ArrayList<Object>> apply(SearchResultPoiBean response) {
                return TuplesKt.to(LoadType.POI_LIST, new ArrayList<>(resultItems));
            }
        }).onErrorReturn(PoiListFallback.INSTANCE);
        return observable;
    }

    /**
     * First page with the selected city, region, category and sort; unlike fetchPoiList it leaves
     * the cached keyword untouched.
     */
    public final Observable<Pair<LoadType, ArrayList<Object>>> fetchFilteredPoi() {
        String sortValue;
        SearchResultPoiService searchResultPoiService = (SearchResultPoiService) XhsApi.INSTANCE.getEdithApi(SearchResultPoiService.class);
        String searchId = filterState.getSearchId();
        String keyword = searchAction2.getKeyword();
        PoiSortType sortType = filterState.getFilterState();
        // When no sort is chosen, or the chosen one has no string value, the request falls back to
        // smart sort.
        if (sortType == null || (sortValue = sortType.getStrValue()) == null) {
            sortValue = PoiSortType.POI_SORT_TYPE_SMART.getStrValue();
        }
        Observable<Pair<LoadType, ArrayList<Object>>> observable = SearchResultPoiService.SearchResultPoiServiceDefaultImpls.searchPoiItems$default(searchResultPoiService, searchId, keyword, getFilterId(PoiFilterType.POI_FILTER_TYPE_CITY), getFilterId(PoiFilterType.POI_FILTER_TYPE_REGION), getFilterId(PoiFilterType.POI_FILTER_TYPE_CATEGORY), null, sortValue, 0, null, null, 928, null).observeOn(AndroidSchedulers.mainThread()).doOnNext(FilteredPoiLogger.INSTANCE).doOnNext(new Consumer<SearchResultPoiBean>() {
            @Override
            public final void accept(SearchResultPoiBean response) {
                addPoiResults(response.getInfoList());
            }
        }).map(new Function<SearchResultPoiBean, Pair<LoadType, ArrayList<Object>>>() {
            @Override
            public final Pair<LoadType, ArrayList<Object>> apply(SearchResultPoiBean response) {
                return TuplesKt.to(LoadType.POI_LIST, new ArrayList<>(resultItems));
            }
        }).onErrorReturn(FilteredPoiFallback.INSTANCE);
        return observable;
    }

    /**
     * True only when no load is running and the last page was not empty.
     */
    public final boolean canLoadMore() {
        return !loading.get() && hasMore;
    }

    /**
     * Builds one tag group per selected filter, named by the filter type's toString and holding
     * the child name if it is non-empty, else the parent name. An entry whose names are both empty
     * produces no group.
     */
    public final List<GsonFilterTag> buildFilterTags() {
        ArrayList<GsonFilterTag> tagGroups = new ArrayList<>();
        for (Map.Entry<PoiFilterType, SelectedFilter> entry : filterState.getCurrentSelectedFilterMap().entrySet()) {
            GsonFilterTag gsonFilterTag = new GsonFilterTag(entry.getKey().toString(), new ArrayList<>());
            if (entry.getValue().getChildName().length() > 0) {
                gsonFilterTag.getTags().add(entry.getValue().getChildName());
            } else if (entry.getValue().getParentName().length() > 0) {
                gsonFilterTag.getTags().add(entry.getValue().getParentName());
            }
            if (!ListUtils.INSTANCE.isNullOrEmpty(gsonFilterTag.getTags())) {
                tagGroups.add(gsonFilterTag);
            }
        }
        return CollectionsKt.toList(tagGroups);
    }

    /**
     * Every call starts a new request id. With resetFilter the base id becomes the fresh id, and
     * the sort and filter choices are cleared. Without it the base id is kept (or set on first
     * use), and requests carry base@fresh; for example, base "a" and fresh "b" give "a@b". Both
     * paths empty the rows and filter groups and allow more pages.
     */
    public final void resetSearchSession(boolean resetFilter) {
        String generateId = SearchUtils.INSTANCE.generateId();
        if (resetFilter) {
            searchId = generateId;
            filterState.setSearchId(generateId);
        } else {
            if (searchId.length() == 0) {
                searchId = generateId;
            } else {
                generateId = searchId + '@' + generateId;
            }
            filterState.setSearchId(generateId);
        }
        if (resetFilter) {
            filterState.setFilterState(null);
            filterState.getCurrentSelectedFilterMap().clear();
            sortOptions = CollectionsKt.arrayListOf(new FilterItem(PoiSortType.POI_SORT_TYPE_SMART, "综合排序", true, "综合"), new FilterItem(PoiSortType.POI_SORT_TYPE_DISTANCE, "距离优先", false, "距离"), new FilterItem(PoiSortType.POI_SORT_TYPE_HOT, "人气优先", false, "人气"));
        }
        resultItems.clear();
        filterGroups.clear();
        hasMore = true;
    }

    /**
     * Resets the session, raises the loading flag and asks the caller to show its loading state;
     * finishLoading is the matching step.
     */
    public final void startLoading(boolean resetFilter, Function1<? super Boolean, Unit> showLoading) {
        resetSearchSession(resetFilter);
        loading.compareAndSet(false, true);
        showLoading.invoke(Boolean.TRUE);
    }

    /**
     * Lowers the loading flag and hides the loading state; it is called from doFinally, so it runs
     * on completion, error or disposal.
     */
    public final void finishLoading(Function1<? super Boolean, Unit> showLoading) {
        loading.compareAndSet(true, false);
        showLoading.invoke(Boolean.FALSE);
    }

    /**
     * Builds the picker data for one filter type from the first SearchResultPoiFilter in
     * filterGroups whose type equals the type's string value. Parents are marked selected against
     * the saved parent id, or, with no saved parent, the entries whose isAll is true are marked.
     * Children are marked when their id equals the saved child id. Items are flagged in place.
     * Children are keyed by parent id in parent order, and a repeated parent id keeps the last
     * list. A null type or no match gives empty results.
     */
    public final Pair<ArrayList<CityInfo>, Map<String, ArrayList<DistrictItem>>> buildFilterSelection(PoiFilterType poiFilterType) {
        SearchResultPoiFilter matchedFilter;
        if (poiFilterType == null) {
            return new Pair<>(new ArrayList<>(), new LinkedHashMap<>());
        }
        ArrayList<CityInfo> parentItems = new ArrayList<>();
        Map<String, ArrayList<DistrictItem>> childItemMap = new LinkedHashMap<>();
        SelectedFilter selectedFilter = filterState.getCurrentSelectedFilterMap().get(poiFilterType);
        ArrayList<SearchResultPoiFilter> poiFilters = new ArrayList<>();
        for (Object group : filterGroups) {
            if (group instanceof SearchResultPoiFilter) {
                poiFilters.add((SearchResultPoiFilter) group);
            }
        }
        Iterator<SearchResultPoiFilter> it = poiFilters.iterator();
        while (true) {
            if (!it.hasNext()) {
                matchedFilter = null;
                break;
            }
            SearchResultPoiFilter next = it.next();
            if (Intrinsics.areEqual(next.getType(), poiFilterType.getStrValue())) {
                matchedFilter = next;
                break;
            }
        }
        if (matchedFilter != null) {
            List<FilterPOIItem> filters = matchedFilter.getFilters();
            if (filters != null) {
                for (FilterPOIItem filterPoiItem : filters) {
                    CityInfo parentItem = filterPoiItem.getParentItem();
                    if (selectedFilter != null && !(selectedFilter.getParentId().length() == 0)) {
                        parentItem.setSelected(Intrinsics.areEqual(parentItem.getId(), selectedFilter.getParentId()));
                    } else {
                        parentItem.setSelected(parentItem.isAll());
                    }
                    parentItems.add(parentItem);
                    ArrayList<DistrictItem> childItems = filterPoiItem.getChildItems();
                    if (childItems != null) {
                        for (DistrictItem districtItem : childItems) {
                            districtItem.setSelected(Intrinsics.areEqual(districtItem.getId(), selectedFilter == null ? null : selectedFilter.getChildId()));
                        }
                    }
                    childItemMap.put(filterPoiItem.getParentItem().getId(), filterPoiItem.getChildItems());
                }
            }
        }
        return new Pair<>(parentItems, childItemMap);
    }

    /**
     * Stores the current, location and may-choose cities, substituting a default CityInfo for each
     * one that is missing. When the location and may-choose cities both have non-empty ids, a
     * CityChangeBean goes to the top of resultItems and shows in whichever list copy is taken
     * next. A current city with a non-empty id becomes the city filter through putFilter, which
     * also replaces the region choice.
     */
    public final void applyFilterResult(SearchResultPoiFilterResult response) {
        filterState.setCurrentCity(response.getCurrentCity() == null ? new CityInfo(null, null, null, null, null, false, false, 127, null) : response.getCurrentCity());
        filterState.setLocationCity(response.getLocationCity() == null ? new CityInfo(null, null, null, null, null, false, false, 127, null) : response.getLocationCity());
        filterState.setMayChooseCity(response.getMayChooseCity() == null ? new CityInfo(null, null, null, null, null, false, false, 127, null) : response.getMayChooseCity());
        CityInfo locationCity = response.getLocationCity();
        boolean hasLocationCity = false;
        if (locationCity != null) {
            String locationId = locationCity.getId();
            if (locationId != null && locationId.length() > 0) {
                hasLocationCity = true;
            }
        }
        if (hasLocationCity) {
            CityInfo mayChooseCity = response.getMayChooseCity();
            boolean hasMayChooseCity = false;
            if (mayChooseCity != null) {
                String mayChooseId = mayChooseCity.getId();
                if (mayChooseId != null && mayChooseId.length() > 0) {
                    hasMayChooseCity = true;
                }
            }
            if (hasMayChooseCity) {
                resultItems.add(0, new CityChangeBean(response.getLocationCity(), response.getMayChooseCity()));
            }
        }
        if (response.getCurrentCity() != null) {
            CityInfo currentCity = response.getCurrentCity();
            if (!(currentCity.getId().length() == 0)) {
                // A city whose parent_id equals its own id is treated as top level, and the return
                // skips the sub-city save below. The two saves differ only in which name argument
                // carries the city name.
                if (Intrinsics.areEqual(response.getCurrentCity().getParent_id(), response.getCurrentCity().getId())) {
                    ErrorReporter.logTagged("Rowan", "保存一级筛选项并选中二级筛选项的全部");
                    putFilter(PoiFilterType.POI_FILTER_TYPE_CITY, new SelectedFilter(response.getCurrentCity().getParent_id(), response.getCurrentCity().getName(), false, response.getCurrentCity().getId(), "", response.getCurrentCity().isAll(), 4, null));
                    return;
                }
                putFilter(PoiFilterType.POI_FILTER_TYPE_CITY, new SelectedFilter(response.getCurrentCity().getParent_id(), null, false, response.getCurrentCity().getId(), response.getCurrentCity().getName(), response.getCurrentCity().isAll(), 6, null));
                ErrorReporter.logTagged("Rowan", "保存二级筛选项");
            }
        }
    }

    /**
     * First load keeps the current filters and base search id. The requests are built after the
     * session reset in doOnSubscribe, so they carry the session's new search id.
     */
    public final Observable<Pair<LoadType, ArrayList<Object>>> loadInitialData(final Function1<? super Boolean, Unit> showLoading) {
        // mergeDelayError runs both requests to the end; since each already swaps errors for an
        // empty list, emissions arrive in response order, either POI_LIST or POI_FILTER first.
        Observable<Pair<LoadType, ArrayList<Object>>> observable = Observable.mergeDelayError(CollectionsKt.listOf(Observable.defer(this::fetchFilteredPoi), Observable.defer(() -> fetchPoiFilters(false)))).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                startLoading(false, showLoading);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                finishLoading(showLoading);
            }
        });
        return observable;
    }

    /**
     * Reloads with a full reset: a new base id and no sort or filters. The POI list is fetched
     * without filters, and the filter groups are fetched with the city sent as "".
     */
    public final Observable<Pair<LoadType, ArrayList<Object>>> loadPoiList(final Function1<? super Boolean, Unit> showLoading) {
        Observable<Pair<LoadType, ArrayList<Object>>> observable = Observable.mergeDelayError(CollectionsKt.listOf(Observable.defer(this::fetchPoiList), Observable.defer(() -> fetchPoiFilters(true)))).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                startLoading(true, showLoading);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                finishLoading(showLoading);
            }
        });
        return observable;
    }

    /**
     * Returns the new list untouched, paired with the DiffUtil result from
     * SearchResultPoiDiffCalculator. It runs on the calling thread, which in refreshWithDiff is
     * whichever thread delivers the response, since no observeOn is applied there.
     */
    public final Pair<ArrayList<Object>, DiffUtil.DiffResult> calculateDiff(ArrayList<Object> newList, ArrayList<Object> oldList) {
        return new Pair<>(newList, DiffUtil.calculateDiff(new SearchResultPoiDiffCalculator(newList, oldList)));
    }

    /**
     * Appends one page to resultItems: an empty page adds the empty placeholder, otherwise the
     * items. A LoadingItem footer is added only while the whole list, counting a CityChangeBean or
     * placeholder, has fewer than 7 rows; from an empty list, 3 POIs give 4 rows and 10 POIs get
     * no footer.
     */
    public final void addPoiResults(ArrayList<SearchPoiItemBase> results) {
        if (results.isEmpty()) {
            resultItems.add(new EmptyPlaceholderItem(R.drawable.lanbevio_empty_placeholder_poi, R.string.lanbevio_result_poi_empty_tip, null, 4, null));
        } else {
            resultItems.addAll(results);
        }
        if (resultItems.size() < 7) {
            resultItems.add(new LoadingItem(false, 0, 2, null));
        }
    }

    /**
     * Copies the current keyword into the filterState cache when it differs; refreshWithDiff sends
     * the cached keyword, so paging follows the keyword of the last fetchPoiList load.
     */
    public final void syncKeyword() {
        if (Intrinsics.areEqual(filterState.getCacheKeyWord(), searchAction2.getKeyword())) {
            return;
        }
        filterState.setCacheKeyWord(searchAction2.getKeyword());
    }

    /**
     * Builds the next row list without touching resultItems: a trailing LoadingItem is dropped,
     * the page is appended, and a footer is added again when the page has fewer than 7 items. An
     * empty page ends paging through hasMore. Example: [A, B, footer] plus [C] gives [A, B, C,
     * footer]; plus an empty page it gives [A, B, footer] with hasMore false.
     */
    public final ArrayList<Object> mergeWithResults(List<? extends Object> items) {
        ArrayList<Object> merged = new ArrayList<>(resultItems);
        if (!merged.isEmpty() && merged.get(merged.size() - 1) instanceof LoadingItem) {
            merged.remove(merged.size() - 1);
        }
        if (ListUtils.INSTANCE.isNullOrEmpty(items)) {
            hasMore = false;
        } else {
            merged.addAll(items);
        }
        if (items.size() < 7) {
            merged.add(new LoadingItem(false, 0, 2, null));
        }
        return merged;
    }

    /**
     * Loads the page after the last POI's cursor, using the cached keyword, the selected filters
     * and the sort (smart when unset). The merged list is diffed against a copy of the current
     * rows and only then stored in resultItems, so the diff sees the old list. The loading flag is
     * toggled, but no loading state is shown and there is no error fallback, so failures reach the
     * subscriber.
     */
    public final Observable<Pair<ArrayList<Object>, DiffUtil.DiffResult>> refreshWithDiff() {
        SearchResultPoiService searchResultPoiService = (SearchResultPoiService) XhsApi.INSTANCE.getEdithApi(SearchResultPoiService.class);
        String searchId = filterState.getSearchId();
        String cacheKeyWord = filterState.getCacheKeyWord();
        PoiSortType sortType = filterState.getFilterState();
        String sortValue = null;
        if (sortType != null) {
            sortValue = sortType.getStrValue();
        }
        if (sortValue == null) {
            sortValue = PoiSortType.POI_SORT_TYPE_SMART.getStrValue();
        }
        String cursor = getLastCursor();
        Observable<Pair<ArrayList<Object>, DiffUtil.DiffResult>> observable = SearchResultPoiService.SearchResultPoiServiceDefaultImpls.searchPoiItems$default(searchResultPoiService, searchId, cacheKeyWord, getFilterId(PoiFilterType.POI_FILTER_TYPE_CITY), getFilterId(PoiFilterType.POI_FILTER_TYPE_REGION), getFilterId(PoiFilterType.POI_FILTER_TYPE_CATEGORY), null, sortValue, 0, cursor, null, 672, null).doOnNext(RefreshLogger.INSTANCE).map(new Function<SearchResultPoiBean, Pair<ArrayList<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final Pair<ArrayList<Object>, DiffUtil.DiffResult> apply(SearchResultPoiBean response) {
                return calculateDiff(mergeWithResults(response.getInfoList()), new ArrayList<>(resultItems));
            }
        }).doOnNext(new Consumer<Pair<ArrayList<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final void accept(Pair<ArrayList<Object>, DiffUtil.DiffResult> pair) {
                // Stores a copy, so the list handed to the subscriber is not the one that
                // addPoiResults or applyFilterResult later change.
                resultItems = new ArrayList<>(pair.getFirst());
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                loading.compareAndSet(false, true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                loading.compareAndSet(true, false);
            }
        });
        return observable;
    }

    public final void setListener(ResultType searchResultTab) {
        this.listener = searchResultTab;
    }

    public final void setSearchAction(SearchActionData searchActionData) {
        this.searchAction2 = searchActionData;
    }

    public final SearchActionData getSearchAction() {
        return this.searchAction2;
    }

    public final ResultType getListener() {
        return this.listener;
    }

    public final SearchParams getFilterState() {
        return this.filterState;
    }

    public final ArrayList<FilterItem> getSortOptions() {
        return this.sortOptions;
    }

    /**
     * Returns "" when the list holds no POI item; a footer or placeholder after the last POI row is skipped.
     */
    public final String getLastCursor() {
        Object lastItem = null;
        for (Object row : resultItems) if (row instanceof SearchPoiItemBase) lastItem = row;
        if (lastItem instanceof SearchPoiItemBase) {
            return ((SearchPoiItemBase) lastItem).getCursor();
        }
        return "";
    }

    /**
     * Marks only the option of the given type as selected and saves the type; null selects none,
     * and requests then fall back to smart sort.
     */
    public final void setSortType(PoiSortType type) {
        for (FilterItem filterItem : sortOptions) {
            filterItem.setSelected(filterItem.getType() == type);
        }
        filterState.setFilterState(type);
    }

    public final Map<PoiFilterType, SelectedFilter> getFilterMap() {
        return filterState.getCurrentSelectedFilterMap();
    }

    /**
     * Null types are ignored. Choosing a city replaces the region entry with a default
     * SelectedFilter, dropping any region picked for the previous city.
     */
    public final void putFilter(PoiFilterType poiFilterType, SelectedFilter filterData) {
        if (poiFilterType == null) {
            return;
        }
        filterState.getCurrentSelectedFilterMap().put(poiFilterType, filterData);
        if (poiFilterType == PoiFilterType.POI_FILTER_TYPE_CITY) {
            filterState.getCurrentSelectedFilterMap().put(PoiFilterType.POI_FILTER_TYPE_REGION, new SelectedFilter(null, null, false, null, null, false, 63, null));
        }
    }
}
