/*
 * Holds the text of a filtered-goods total count and an integer refresh type, both mutable after
 * construction. The string is checked for null wherever it is set, and the no-argument constructor
 * fills in an empty string and 0.
 */
package com.lorvodex.lanbevio.store.result.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultGoodsObservableFilterUi {

    public String goodFilterTotalCount;
    public int refreshType;

    public ResultGoodsObservableFilterUi() {
        // Mask 3 sets bits 1 and 2, so the null and 0 given here are replaced by "" and 0 before
        // the null check in the two-argument constructor runs.
        this(null, 0, 3, null);
    }

    public ResultGoodsObservableFilterUi(String goodFilterTotalCount, int refreshType) {
        // Kotlin's Intrinsics check throws at once on null, so this field never holds null unless
        // it is assigned directly.
        Intrinsics.checkParameterIsNotNull(goodFilterTotalCount, "goodFilterTotalCount");
        this.goodFilterTotalCount = goodFilterTotalCount;
        this.refreshType = refreshType;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public ResultGoodsObservableFilterUi(String goodFilterTotalCount, int refreshType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : goodFilterTotalCount, (mask & 2) != 0 ? 0 : refreshType);
    }

    public final String getGoodFilterTotalCount() {
        return this.goodFilterTotalCount;
    }

    public final void setGoodFilterTotalCount(String goodFilterTotalCount) {
        Intrinsics.checkParameterIsNotNull(goodFilterTotalCount, "<set-?>");
        this.goodFilterTotalCount = goodFilterTotalCount;
    }

    public final int getRefreshType() {
        return this.refreshType;
    }

    public final void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
}
