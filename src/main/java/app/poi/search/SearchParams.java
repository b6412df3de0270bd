/*
 * Mutable search state for the POI result page. It holds the search id, the cached keyword, the
 * current and may-choose cities, the sort state and the selected filters keyed by filter type.
 * Non-null fields are checked at construction and in their setters; only filterState may be null.
 * The masked constructor fills omitted arguments with empty strings, fresh CityInfo objects, null
 * or a new LinkedHashMap.
 */
package app.poi.search;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import search.poi.model.CityInfo;
import search.poi.model.SelectedFilter;
import search.poi.model.PoiFilterType;
import search.poi.model.PoiSortType;

/**
 * poi的搜索结果数据模型
 */
public final class SearchParams {
    @NotNull
    public String searchId;
    @NotNull
    public String cacheKeyWord;
    @NotNull
    public CityInfo mayChooseCity;
    @NotNull
    public CityInfo currentCity;
    /**
     * Nullable: the constructor does not check it and setFilterState accepts null, so readers of
     * getFilterState must handle null.
     */
    public PoiSortType filterState;
    /**
     * Stored by reference rather than copied, so changes made through getCurrentSelectedFilterMap,
     * or by whoever built the map, show up here.
     */
    @NotNull
    public Map<PoiFilterType, SelectedFilter> currentSelectedFilterMap;

    public SearchParams(@NotNull String searchId, @NotNull String cacheKeyWord, @NotNull String originalFilterId, @NotNull CityInfo currentCity, @NotNull CityInfo locationCity, @NotNull CityInfo mayChooseCity, PoiSortType filterState, @NotNull Map<PoiFilterType, SelectedFilter> currentSelectedFilterMap) {
        // Every check throws on a null argument before any field is assigned, so construction
        // fails before any state is set.
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        Intrinsics.checkParameterIsNotNull(cacheKeyWord, "cacheKeyWord");
        Intrinsics.checkParameterIsNotNull(originalFilterId, "originalFilterId");
        Intrinsics.checkParameterIsNotNull(currentCity, "currentCity");
        Intrinsics.checkParameterIsNotNull(locationCity, "locationCity");
        Intrinsics.checkParameterIsNotNull(mayChooseCity, "mayChooseCity");
        Intrinsics.checkParameterIsNotNull(currentSelectedFilterMap, "currentSelectedFilterMap");
        this.searchId = searchId;
        this.cacheKeyWord = cacheKeyWord;
        this.mayChooseCity = mayChooseCity;
        this.currentCity = currentCity;
        this.filterState = filterState;
        this.currentSelectedFilterMap = currentSelectedFilterMap;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public SearchParams(String searchId, String cacheKeyWord, String originalFilterId, CityInfo currentCity, CityInfo locationCity, CityInfo mayChooseCity, PoiSortType filterState, Map currentSelectedFilterMap, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits: 1 searchId, 2 cacheKeyWord, 4 originalFilterId, 8 currentCity, 16 locationCity, 32
        // mayChooseCity, 64 filterState, 128 the filter map. For example, mask 129 (1 + 128) gives
        // an empty searchId and a new empty LinkedHashMap, and the other arguments pass through
        // unchanged. Each defaulted city gets its own CityInfo instance.
        this((defaultsMask & 1) != 0 ? "" : searchId, (defaultsMask & 2) != 0 ? "" : cacheKeyWord, (defaultsMask & 4) != 0 ? "" : originalFilterId, (defaultsMask & 8) != 0 ? new CityInfo(null, null, null, null, null, false, false, 127, null) : currentCity, (defaultsMask & 16) != 0 ? new CityInfo(null, null, null, null, null, false, false, 127, null) : locationCity, (defaultsMask & 32) != 0 ? new CityInfo(null, null, null, null, null, false, false, 127, null) : mayChooseCity, (defaultsMask & 64) != 0 ? null : filterState, (defaultsMask & 128) != 0 ? new LinkedHashMap() : currentSelectedFilterMap);
    }

    @NotNull
    public final String getCacheKeyWord() {
        return this.cacheKeyWord;
    }

    public final void setCacheKeyWord(@NotNull String cacheKeyWord) {
        // Throws before the assignment, so a null leaves the old keyword in place.
        Intrinsics.checkParameterIsNotNull(cacheKeyWord, "<set-?>");
        this.cacheKeyWord = cacheKeyWord;
    }

    public final void setCurrentCity(@NotNull CityInfo currentCity) {
        Intrinsics.checkParameterIsNotNull(currentCity, "<set-?>");
        this.currentCity = currentCity;
    }

    public final void setFilterState(PoiSortType filterState) {
        this.filterState = filterState;
    }

    @NotNull
    public final Map<PoiFilterType, SelectedFilter> getCurrentSelectedFilterMap() {
        return this.currentSelectedFilterMap;
    }

    @NotNull
    public final String getSearchId() {
        return this.searchId;
    }

    public final void setSearchId(@NotNull String searchId) {
        Intrinsics.checkParameterIsNotNull(searchId, "<set-?>");
        this.searchId = searchId;
    }

    public final void setLocationCity(@NotNull CityInfo locationCity) {
        Intrinsics.checkParameterIsNotNull(locationCity, "<set-?>");
    }

    @NotNull
    public final CityInfo getMayChooseCity() {
        return this.mayChooseCity;
    }

    public final void setMayChooseCity(@NotNull CityInfo mayChooseCity) {
        Intrinsics.checkParameterIsNotNull(mayChooseCity, "<set-?>");
        this.mayChooseCity = mayChooseCity;
    }

    public final PoiSortType getFilterState() {
        return this.filterState;
    }
}
