/*
 * Wraps a single non-null list of UI items of any type, fixed at construction, so callers can only
 * change its contents.
 */
package app.search.filter;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UiDataWrapper {
    public final ArrayList<Object> uiDataList;

    public UiDataWrapper() {
        // Mask 1 replaces the null argument with a new empty list, so the no-argument form passes
        // the null check.
        this(null, 1, null);
    }

    public UiDataWrapper(ArrayList<Object> uiDataList) {
        Intrinsics.checkParameterIsNotNull(uiDataList, "uiDataList");
        this.uiDataList = uiDataList;
    }

    public final ArrayList<Object> getUiDataList() {
        return this.uiDataList;
    }

    public UiDataWrapper(ArrayList uiDataList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : uiDataList);
    }
}
