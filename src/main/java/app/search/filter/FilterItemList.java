/*
 * Wraps a mutable, possibly null list of trending tag groups that callers read and replace through
 * the getter and setter.
 */
package app.search.filter;

import java.util.List;

import app.search.bean.tag.RecommendTrendingTagGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class FilterItemList {
    public List<RecommendTrendingTagGroup> filterItems;

    public FilterItemList(List<RecommendTrendingTagGroup> list, boolean z, boolean z2, boolean z3) {
        this.filterItems = list;
    }

    public final List<RecommendTrendingTagGroup> getFilterItems() {
        return this.filterItems;
    }

    public final void setEnabled(boolean bl) {
    }

    public final void setFilterItems(List<RecommendTrendingTagGroup> list) {
        this.filterItems = list;
    }

    public FilterItemList(List list, boolean z, boolean z2, boolean z3, int n, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of n pick defaults: bit 1 gives a null list, and bits 2, 4 and 8 give false for the
        // three flags. For example, n = 1 alone yields a null list with the given flags.
        this((n & 1) != 0 ? null : list, (n & 2) != 0 ? false : z, (n & 4) != 0 ? false : z2, (n & 8) != 0 ? false : z3);
    }
}
