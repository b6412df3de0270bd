/*
 * Holds the sort and filter state of a goods search result: the active sort key, whether filtering
 * is enabled, expanded or secondary, the tag groups, a free-shipping flag and a self-conduct
 * group. The seven-argument constructor always derives the self-conduct group from the tag group
 * list and ignores the group passed in. The nine-argument constructor replaces each argument whose
 * bit is set in the mask with a default, and the no-argument constructor passes mask 127. The sort
 * key constants are exposed both directly and through the SortTypes companion.
 */
package search.result.goods.recommend;

import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterState {
    public static final String DEFAULT_SORT = "default";
    public static final String SALES_QTY_SORT = "sales_qty";
    public static final String NEW_ARRIVAL_SORT = "new_arrival";
    public static final String PRICE_ASC_SORT = "price_asc";
    public static final String PRICE_DESC_SORT = "price_desc";
    public static final String SELF_CONDUCT_SORT = "self_conduct";
    public static final String FAV_COUNT_SORT = "fav_count";
    /**
     * Companion and COMPANION refer to the same SortTypes instance.
     */
    public static final SortTypes Companion = new SortTypes(null);
    public static final SortTypes COMPANION = Companion;
    /**
     * The class has a getter but no setter for this field, so it keeps the value it was given at
     * construction.
     */
    public String currentSortType;
    public final boolean enabled;
    public boolean filterExpanded;
    public List<FilterTagGroup> filterTagGroups;
    public boolean freeShipping;
    public FilterTagGroup selfConductGroup;
    public boolean secondaryFilter;

    public FilterState() {
        // Mask 127 sets all seven default bits, so every argument here is replaced and the sort
        // type becomes an empty string rather than DEFAULT_SORT.
        this(false, null, false, false, null, null, false, 127, null);
    }

    public FilterState(boolean enabled, String currentSortType, boolean filterExpanded, boolean secondaryFilter, List<FilterTagGroup> filterTagGroups, FilterTagGroup selfConductGroup, boolean freeShipping) {
        this.enabled = enabled;
        this.currentSortType = currentSortType;
        this.filterExpanded = filterExpanded;
        this.secondaryFilter = secondaryFilter;
        this.filterTagGroups = filterTagGroups;
        this.selfConductGroup = selfConductGroup;
        this.freeShipping = freeShipping;
        // The first visible self-conduct group replaces the given one
        FilterTagGroup group = null;
        // With a null list, or with no matching group, the result is null, so the selfConductGroup
        // argument is discarded in every case. Example: for groups [self_conduct invisible,
        // self_conduct visible], the second group is chosen.
        if (this.filterTagGroups != null) {
            for (FilterTagGroup tagGroup : this.filterTagGroups) {
                // The id literal equals SELF_CONDUCT_SORT. Invisible groups are skipped even when
                // their id matches.
                if (!tagGroup.getInvisible() && "self_conduct".equals(tagGroup.getId())) {
                    group = tagGroup;
                    break;
                }
            }
        }
        this.selfConductGroup = group;
    }

    /**
     * Each mask bit picks the default for one argument, in order: 1 enabled (false), 2 sort type
     * (empty string), 4 expanded (false), 8 secondary (false), 16 tag groups (null), 32
     * self-conduct group (null), 64 free shipping (false). Example: mask 18 = 2 + 16 clears only
     * the sort type and the tag groups.
     */
    public FilterState(boolean enabled, String currentSortType, boolean filterExpanded, boolean secondaryFilter, List list, FilterTagGroup selfConductGroup, boolean freeShipping, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? "" : currentSortType, (mask & 4) != 0 ? false : filterExpanded, (mask & 8) != 0 ? false : secondaryFilter, (mask & 16) != 0 ? null : list, (mask & 32) != 0 ? null : selfConductGroup, (mask & 64) != 0 ? false : freeShipping);
    }

    public final String getCurrentSortType() {
        return this.currentSortType;
    }

    public final void setFilterExpanded(boolean filterExpanded) {
        this.filterExpanded = filterExpanded;
    }

    public final boolean isFilterExpanded() {
        return this.filterExpanded;
    }

    public final void setSecondaryFilter(boolean secondaryFilter) {
        this.secondaryFilter = secondaryFilter;
    }

    public final boolean isSecondaryFilter() {
        return this.secondaryFilter;
    }

    public final FilterTagGroup getSelfConductGroup() {
        return this.selfConductGroup;
    }

    public final boolean isFreeShipping() {
        return this.freeShipping;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Stateless holder whose getters each return the matching static sort key string.
     */
    public static final class SortTypes {
        public SortTypes() {
        }

        public SortTypes(DefaultConstructorMarker marker) {
            this();
        }

        public final String getSalesQtySort() {
            return FilterState.SALES_QTY_SORT;
        }

        public final String getDefaultSort() {
            return FilterState.DEFAULT_SORT;
        }

        public final String getFavCountSort() {
            return FilterState.FAV_COUNT_SORT;
        }

        public final String getNewArrivalSort() {
            return FilterState.NEW_ARRIVAL_SORT;
        }

        public final String getPriceAscSort() {
            return FilterState.PRICE_ASC_SORT;
        }

        public final String getPriceDescSort() {
            return FilterState.PRICE_DESC_SORT;
        }

        public final String getSelfConductSort() {
            return FilterState.SELF_CONDUCT_SORT;
        }
    }
}
