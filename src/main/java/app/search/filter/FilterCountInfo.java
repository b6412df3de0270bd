package app.search.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterCountInfo {
    public String goodFilterTotalCount;
    public int goodFilterCount;

    public FilterCountInfo() {
        this(null, 0, 3, null);
    }

    public FilterCountInfo(String str, int i2) {
        Intrinsics.checkParameterIsNotNull(str, "goodFilterTotalCount");
        this.goodFilterTotalCount = str;
        this.goodFilterCount = i2;
    }

    public final String getGoodFilterTotalCount() {
        return this.goodFilterTotalCount;
    }

    public final int getGoodFilterCount() {
        return this.goodFilterCount;
    }

    public FilterCountInfo(String str, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces the total with "" and bit 2 replaces the count with 0, so the no-arg
        // constructor's mask 3 gives ("", 0).
        this((i3 & 1) != 0 ? "" : str, (i3 & 2) != 0 ? 0 : i2);
    }
}
