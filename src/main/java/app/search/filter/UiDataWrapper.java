package app.search.filter;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UiDataWrapper {
    public final ArrayList<Object> uiDataList;

    public UiDataWrapper() {
        this(null, 1, null);
    }

    public UiDataWrapper(ArrayList<Object> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "uiDataList");
        this.uiDataList = arrayList;
    }

    public final ArrayList<Object> getUiDataList() {
        return this.uiDataList;
    }

    public UiDataWrapper(ArrayList arrayList, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // The no-arg constructor passes mask 1, giving a fresh empty list; the final list is only
        // ever changed in place.
        this((i2 & 1) != 0 ? new ArrayList() : arrayList);
    }
}
