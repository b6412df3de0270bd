/*
 * Holds a list of UI items of any type plus hasMore, empty and expanded flags. The list is fixed
 * at construction and changed in place, while the flags have setters.
 */
package app.search.filter;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UiDataHolder {
    public boolean empty;
    public boolean expanded;
    public boolean hasMore;
    /**
     * Required to be non-null by the constructor check.
     */
    public final ArrayList<Object> uiDataList;

    public UiDataHolder() {
        // Mask 15 sets all four bits: a new empty list, hasMore false, empty false and expanded
        // true.
        this(null, false, false, false, 15, null);
    }

    public UiDataHolder(ArrayList<Object> uiDataList, boolean hasMore, boolean empty, boolean expanded) {
        Intrinsics.checkParameterIsNotNull(uiDataList, "uiDataList");
        this.uiDataList = uiDataList;
        this.hasMore = hasMore;
        this.empty = empty;
        this.expanded = expanded;
    }

    public final ArrayList<Object> getUiDataList() {
        return this.uiDataList;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    public final void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final boolean getEmpty() {
        return this.empty;
    }

    public UiDataHolder(ArrayList uiDataList, boolean hasMore, boolean empty, boolean expanded, int mask, DefaultConstructorMarker marker) {
        // expanded alone defaults to true. For example, mask 8 keeps the given list and flags but
        // sets expanded to true.
        this((mask & 1) != 0 ? new ArrayList() : uiDataList, (mask & 2) != 0 ? false : hasMore, (mask & 4) != 0 ? false : empty, (mask & 8) != 0 ? true : expanded);
    }
}
