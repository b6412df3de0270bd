/*
 * Holds the lookup tables that turn an enum constant into the case number of a switch in the POI
 * result tracking code. Each array is sized to its enum's values() and filled once in the static
 * initializer, keyed by ordinal(), so the tables stay right even if the constants are reordered. A
 * constant that is not listed keeps 0 and falls to the switch's default. Tables 0 and 2, and
 * tables 1 and 3, hold the same numbers but stay separate, one per switch.
 */
package app.poi.search;

import search.model.SearchInputAction;
import search.poi.model.PoiFilterType;
import search.poi.model.PoiSortType;
import search.result.page.ResultType;

/**
 * The switch tables of the POI result tracking's when-branches: each maps an enum's ordinal to
 * its branch (1, 2 ...), 0 for no branch.
 */
final class WhenMappings {
    /** Sort code: smart 1, hot 2, distance 3. */
    static final int[] $EnumMap$0 = new int[PoiSortType.values().length];
    /** Filter-done action: city 1, region 2, category 3. */
    static final int[] $EnumMap$1 = new int[PoiFilterType.values().length];
    /** Resort action: smart 1, hot 2, distance 3. */
    static final int[] $EnumMap$2 = new int[PoiSortType.values().length];
    /** Filters whose choice is tracked: city 1, region 2, category 3. */
    static final int[] $EnumMap$3 = new int[PoiFilterType.values().length];
    /** Result tab: notes 1, goods 2, users 3. */
    static final int[] $EnumMap$4 = new int[ResultType.values().length];
    /** Search entry: click input 1, clear input 2, back 3. */
    static final int[] $EnumMap$5 = new int[SearchInputAction.values().length];

    static {
        // Example: if POI_SORT_TYPE_HOT has ordinal 1, $EnumMap$0[1] becomes 2, so a switch on
        // $EnumMap$0[type.ordinal()] takes case 2.
        $EnumMap$0[PoiSortType.POI_SORT_TYPE_SMART.ordinal()] = 1;
        $EnumMap$0[PoiSortType.POI_SORT_TYPE_HOT.ordinal()] = 2;
        $EnumMap$0[PoiSortType.POI_SORT_TYPE_DISTANCE.ordinal()] = 3;
        $EnumMap$1[PoiFilterType.POI_FILTER_TYPE_CITY.ordinal()] = 1;
        $EnumMap$1[PoiFilterType.POI_FILTER_TYPE_REGION.ordinal()] = 2;
        $EnumMap$1[PoiFilterType.POI_FILTER_TYPE_CATEGORY.ordinal()] = 3;
        $EnumMap$2[PoiSortType.POI_SORT_TYPE_SMART.ordinal()] = 1;
        $EnumMap$2[PoiSortType.POI_SORT_TYPE_HOT.ordinal()] = 2;
        $EnumMap$2[PoiSortType.POI_SORT_TYPE_DISTANCE.ordinal()] = 3;
        $EnumMap$3[PoiFilterType.POI_FILTER_TYPE_CITY.ordinal()] = 1;
        $EnumMap$3[PoiFilterType.POI_FILTER_TYPE_REGION.ordinal()] = 2;
        $EnumMap$3[PoiFilterType.POI_FILTER_TYPE_CATEGORY.ordinal()] = 3;
        // Any ResultType other than these three keeps 0 in this table, so its switch takes no
        // listed case.
        $EnumMap$4[ResultType.RESULT_NOTE.ordinal()] = 1;
        $EnumMap$4[ResultType.RESULT_GOODS.ordinal()] = 2;
        $EnumMap$4[ResultType.RESULT_USER.ordinal()] = 3;
        $EnumMap$5[SearchInputAction.SEARCH_CLICK_INPUT.ordinal()] = 1;
        $EnumMap$5[SearchInputAction.SEARCH_CLEAR_INPUT.ordinal()] = 2;
        $EnumMap$5[SearchInputAction.SEARCH_CLEAR_BACK.ordinal()] = 3;
    }
}
