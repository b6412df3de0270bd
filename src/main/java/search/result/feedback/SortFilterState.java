/*
 * Holds the sort and filter state for goods results: the chosen sort key, the filter tag groups,
 * two line flags and a red-dot flag. The full constructor stores its arguments, then scans the
 * filters for the first visible group whose id equals the self-conduct key. It records that group
 * as selfConductFilter, replacing whatever was passed in. The mask constructor lets callers omit
 * arguments, and the no-argument one builds an all-default state.
 */
package search.result.feedback;

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SortFilterState {
    /**
     * Sort keys are kept as plain strings; SELF_CONDUCT is also the group id the constructor
     * matches against filters.
     */
    public static final String AMOUNT = "sales_qty";
    public static final String DEFAULT = "default";
    public static final String GRASS_AMOUNT = "fav_count";
    public static final String NEW = "new_arrival";
    public static final String PRICE_ASC = "price_asc";
    public static final String PRICE_DESC = "price_desc";
    public static final String SELF_CONDUCT = "self_conduct";
    /**
     * Gives access to the sort keys through getters such as getAMOUNT(). The null argument only
     * selects the marker constructor.
     */
    public static final SortTypeConstants SortType = new SortTypeConstants(null);
    /**
     * Final, unlike the other fields, so it stays fixed for the life of the object.
     */
    public final boolean isFilteredGoods;
    public String currentSortType;
    public List<ResultGoodsFilterTagGroup> filters;
    public boolean hasBottomLine;
    public boolean hasTopLine;
    /**
     * Derived by the constructor from filters; null when filters is null or holds no visible
     * self-conduct group.
     */
    public ResultGoodsFilterTagGroup selfConductFilter;
    public boolean showRedDot;

    public static final class SortTypeConstants {
        public SortTypeConstants() {
        }

        public final String getAMOUNT() {
            return SortFilterState.AMOUNT;
        }

        public final String getDEFAULT() {
            return SortFilterState.DEFAULT;
        }

        public final String getGRASS_AMOUNT() {
            return SortFilterState.GRASS_AMOUNT;
        }

        public final String getNEW() {
            return SortFilterState.NEW;
        }

        public final String getPRICE_ASC() {
            return SortFilterState.PRICE_ASC;
        }

        public final String getPRICE_DESC() {
            return SortFilterState.PRICE_DESC;
        }

        public final String getSELF_CONDUCT() {
            return SortFilterState.SELF_CONDUCT;
        }

        public SortTypeConstants(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getCurrentSortType() {
        return this.currentSortType;
    }

    public final List<ResultGoodsFilterTagGroup> getFilters() {
        return this.filters;
    }

    public final boolean getHasBottomLine() {
        return this.hasBottomLine;
    }

    public final boolean getHasTopLine() {
        return this.hasTopLine;
    }

    public final ResultGoodsFilterTagGroup getSelfConductFilter() {
        return this.selfConductFilter;
    }

    public final boolean getShowRedDot() {
        return this.showRedDot;
    }

    public final boolean isFilteredGoods() {
        return this.isFilteredGoods;
    }

    public final void setCurrentSortType(String currentSortType) {
        this.currentSortType = currentSortType;
    }

    public final void setFilters(List<ResultGoodsFilterTagGroup> filters) {
        // Only replaces the list: selfConductFilter keeps its old value, because only the
        // constructor derives it.
        this.filters = filters;
    }

    public final void setHasBottomLine(boolean hasBottomLine) {
        this.hasBottomLine = hasBottomLine;
    }

    public final void setHasTopLine(boolean hasTopLine) {
        this.hasTopLine = hasTopLine;
    }

    public final void setSelfConductFilter(ResultGoodsFilterTagGroup selfConductFilter) {
        // Can set a group directly, unlike the constructor, which always overwrites the passed
        // value with the scanned result.
        this.selfConductFilter = selfConductFilter;
    }

    public final void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public SortFilterState() {
        // Mask 127 sets all seven low bits, so every argument takes its default. That gives false,
        // an empty string for currentSortType despite the null passed, false, false, null, null
        // and false. selfConductFilter ends null because filters is null.
        this(false, null, false, false, null, null, false, 127, null);
    }

    public SortFilterState(boolean isFilteredGoods, String currentSortType, boolean hasBottomLine, boolean hasTopLine, List<ResultGoodsFilterTagGroup> filters, ResultGoodsFilterTagGroup selfConductFilter, boolean showRedDot) {
        this.isFilteredGoods = isFilteredGoods;
        this.currentSortType = currentSortType;
        this.hasBottomLine = hasBottomLine;
        this.hasTopLine = hasTopLine;
        this.filters = filters;
        this.selfConductFilter = selfConductFilter;
        this.showRedDot = showRedDot;
        // The first visible group with the self-conduct id becomes the self-conduct filter.
        List<ResultGoodsFilterTagGroup> filterList = this.filters;
        ResultGoodsFilterTagGroup found = null;
        if (filterList != null) {
            Iterator<ResultGoodsFilterTagGroup> iterator = filterList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ResultGoodsFilterTagGroup group = iterator.next();
                // areEqual compares without failing on null, so a group with a null id is skipped.
                if (!group.getInvisible() && Intrinsics.areEqual(group.getId(), SELF_CONDUCT)) {
                    found = group;
                    break;
                }
            }
        }
        // Runs unconditionally, so with no match the result is null even if a non-null
        // selfConductFilter was passed in.
        this.selfConductFilter = found;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public SortFilterState(boolean isFilteredGoods, String currentSortType, boolean hasBottomLine, boolean hasTopLine, List filters, ResultGoodsFilterTagGroup selfConductFilter, boolean showRedDot, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) keeps isFilteredGoods as given, turns currentSortType
        // into an empty string and hasBottomLine into false, and passes the rest through. Bits
        // above 64 have no effect.
        this((mask & 1) != 0 ? false : isFilteredGoods, (mask & 2) != 0 ? "" : currentSortType, (mask & 4) != 0 ? false : hasBottomLine, (mask & 8) != 0 ? false : hasTopLine, (mask & 16) != 0 ? null : filters, (mask & 32) != 0 ? null : selfConductFilter, (mask & 64) != 0 ? false : showRedDot);
    }
}
