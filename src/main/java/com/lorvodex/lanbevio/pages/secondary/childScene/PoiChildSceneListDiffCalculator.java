package com.lorvodex.lanbevio.pages.secondary.childScene;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import poi.model.ChildSenseItem;

import kotlin.jvm.internal.Intrinsics;

public final class PoiChildSceneListDiffCalculator extends DiffUtil.Callback {
    public final List<Object> newList;
    public final List<Object> oldList;

    public PoiChildSceneListDiffCalculator(List<? extends Object> list, List<? extends Object> list2) {
        Intrinsics.checkParameterIsNotNull(list, "oldList");
        Intrinsics.checkParameterIsNotNull(list2, "newList");
        this.oldList = (List<Object>) list;
        this.newList = (List<Object>) list2;
    }

    /**
     * An old entry that is not a ChildSenseItem, such as a loading row, never counts as the same
     * item.
     */
    @Override
    public boolean areItemsTheSame(int i, int i2) {
        Object obj = this.oldList.get(i);
        Object obj2 = this.newList.get(i2);
        if (!(obj instanceof ChildSenseItem)) {
            return false;
        }
        String poiId = ((ChildSenseItem) obj).getPoiId();
        Object childSenseItem = obj2;
        if (!(obj2 instanceof ChildSenseItem)) {
            childSenseItem = null;
        }
        ChildSenseItem childSenseItem2 = (ChildSenseItem) childSenseItem;
        // Only the POI ids reach the comparison. A new entry of another type contributes null.
        return Intrinsics.areEqual((Object) poiId, (Object) (childSenseItem2 != null ? childSenseItem2.getPoiId() : null));
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        Object obj = this.oldList.get(i);
        Object obj2 = this.newList.get(i2);
        // A loading row on either side always counts as changed content.
        if (!(obj instanceof ChildSenseItem) || !(obj2 instanceof ChildSenseItem)) {
            return false;
        }
        return Intrinsics.areEqual((ChildSenseItem) obj, (ChildSenseItem) obj2);
    }

    @Override
    public Object getChangePayload(int i, int i2) {
        return null;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
