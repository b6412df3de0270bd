/*
 * Stores the codes 1 to 3 for the three listed sort types. Any other sort type reads 0, the
 * default value of a Java int array.
 */
package search.brandzone.track;

import search.result.page.SearchSortType;

public final class SortTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each SortType ordinal to its branch index.
    static {
        // The array is sized from values(), so every ordinal is a valid index.
        int[] mapping = new int[SearchSortType.values().length];
        $EnumSwitchMapping$0 = mapping;
        mapping[SearchSortType.COMPREHENSIVE.ordinal()] = 1;
        $EnumSwitchMapping$0[SearchSortType.HOT.ordinal()] = 2;
        $EnumSwitchMapping$0[SearchSortType.TIME.ordinal()] = 3;
    }
}
