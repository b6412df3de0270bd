package app.search.filter;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UiDataHolder {
    public boolean empty;
    public boolean expanded;
    public boolean hasMore;
    /**
     * Final, so the getter hands out this same list and callers change its contents in place.
     */
    public final ArrayList<Object> uiDataList;

    public UiDataHolder() {
        this(null, false, false, false, 15, null);
    }

    public UiDataHolder(ArrayList<Object> arrayList, boolean z, boolean z2, boolean z3) {
        Intrinsics.checkParameterIsNotNull(arrayList, "uiDataList");
        this.uiDataList = arrayList;
        this.hasMore = z;
        this.empty = z2;
        this.expanded = z3;
    }

    public final ArrayList<Object> getUiDataList() {
        return this.uiDataList;
    }

    public final void setExpanded(boolean z) {
        this.expanded = z;
    }

    public final void setHasMore(boolean z) {
        this.hasMore = z;
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    public final void setEmpty(boolean z) {
        this.empty = z;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final boolean getEmpty() {
        return this.empty;
    }

    public UiDataHolder(ArrayList arrayList, boolean z, boolean z2, boolean z3, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // The no-arg constructor's mask 15 defaults all four: a new empty list, hasMore and empty
        // false, but expanded true.
        this((i2 & 1) != 0 ? new ArrayList() : arrayList, (i2 & 2) != 0 ? false : z, (i2 & 4) != 0 ? false : z2, (i2 & 8) != 0 ? true : z3);
    }
}
