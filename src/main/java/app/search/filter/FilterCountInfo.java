/*
 * Holds a filter total count as a string and a filter count as an int. The total may not be null,
 * and both fields stay public and mutable, with read-only getters.
 */
package app.search.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterCountInfo {
    public String goodFilterTotalCount;
    public int goodFilterCount;

    public FilterCountInfo() {
        // Mask 3 sets bits 1 and 2, so this becomes FilterCountInfo("", 0) and the null check in
        // the main constructor passes.
        this(null, 0, 3, null);
    }

    public FilterCountInfo(String goodFilterTotalCount, int goodFilterCount) {
        Intrinsics.checkParameterIsNotNull(goodFilterTotalCount, "goodFilterTotalCount");
        this.goodFilterTotalCount = goodFilterTotalCount;
        this.goodFilterCount = goodFilterCount;
    }

    public final String getGoodFilterTotalCount() {
        return this.goodFilterTotalCount;
    }

    public final int getGoodFilterCount() {
        return this.goodFilterCount;
    }

    public FilterCountInfo(String goodFilterTotalCount, int goodFilterCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : goodFilterTotalCount, (mask & 2) != 0 ? 0 : goodFilterCount);
    }
}
