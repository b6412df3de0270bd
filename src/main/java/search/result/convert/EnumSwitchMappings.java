/*
 * Each array is sized from its enum's values().length and indexed by ordinal, so a switch can read
 * array[value.ordinal()] and branch on a small int label. The arrays are filled once in the static
 * initializer; a constant given no entry reads 0, outside the 1-based labels assigned here.
 */
package search.result.convert;

import lanbevio.search.model.SearchCardType;
import search.result.page.ResultType;
import l.f0.g.p.g.d0.filter.FilterSortType;

// Ordinal lookup tables for switch statements over these enums.
public final class EnumSwitchMappings {
    public static final int[] SEARCH_CARD_TYPE_CASES = new int[SearchCardType.values().length];
    public static final int[] SEARCH_CARD_TYPE_CASES_COPY;
    public static final int[] FILTER_SORT_TYPE_CASES;
    public static final int[] RESULT_TYPE_CASES;

    static {
        // Case labels are 1-based in listing order: GOODS, BANNER and NOTE map to 1, 2 and 3.
        // SEARCH_CARD_TYPE_CASES_COPY repeats this mapping.
        SEARCH_CARD_TYPE_CASES[SearchCardType.GOODS.ordinal()] = 1;
        SEARCH_CARD_TYPE_CASES[SearchCardType.BANNER.ordinal()] = 2;
        SEARCH_CARD_TYPE_CASES[SearchCardType.NOTE.ordinal()] = 3;
        SEARCH_CARD_TYPE_CASES_COPY = new int[SearchCardType.values().length];
        SEARCH_CARD_TYPE_CASES_COPY[SearchCardType.GOODS.ordinal()] = 1;
        SEARCH_CARD_TYPE_CASES_COPY[SearchCardType.BANNER.ordinal()] = 2;
        SEARCH_CARD_TYPE_CASES_COPY[SearchCardType.NOTE.ordinal()] = 3;
        // Six sort types get 1 to 6 in listing order; for example FILTER_SORT_TIME reads 3.
        FILTER_SORT_TYPE_CASES = new int[FilterSortType.values().length];
        FILTER_SORT_TYPE_CASES[FilterSortType.FILTER_SORT_DEFAULT.ordinal()] = 1;
        FILTER_SORT_TYPE_CASES[FilterSortType.FILTER_SORT_HOT.ordinal()] = 2;
        FILTER_SORT_TYPE_CASES[FilterSortType.FILTER_SORT_TIME.ordinal()] = 3;
        FILTER_SORT_TYPE_CASES[FilterSortType.FILTER_ONLY_VIDEO.ordinal()] = 4;
        FILTER_SORT_TYPE_CASES[FilterSortType.FILTER_ONLY_PICTURE.ordinal()] = 5;
        FILTER_SORT_TYPE_CASES[FilterSortType.FILTER_CUSTOM.ordinal()] = 6;
        // Only the goods, user and poi results get labels, 1 to 3; any other ResultType constant
        // stays 0.
        RESULT_TYPE_CASES = new int[ResultType.values().length];
        RESULT_TYPE_CASES[ResultType.RESULT_GOODS.ordinal()] = 1;
        RESULT_TYPE_CASES[ResultType.RESULT_USER.ordinal()] = 2;
        RESULT_TYPE_CASES[ResultType.RESULT_POI.ordinal()] = 3;
    }
}
