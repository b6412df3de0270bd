/*
 * A DiffUtil callback over mixed row lists in which only ChildSenseItem rows can match. Identity
 * is decided by POI id, and content by equals on the whole item. Sizes are read from the lists
 * given to the constructor. No payload is produced, so changed rows are rebound in full.
 */
package com.lorvodex.lanbevio.pages.secondary.childScene;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import poi.model.ChildSenseItem;

import kotlin.jvm.internal.Intrinsics;

public final class PoiChildSceneListDiffCalculator extends DiffUtil.Callback {
    public final List<Object> newList;
    public final List<Object> oldList;

    /**
     * The lists are cast, not copied, and must stay unchanged while DiffUtil runs.
     */
    public PoiChildSceneListDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // Rows that are not ChildSenseItem, such as a LoadingItem, never count as the same item.
        if (!(oldItem instanceof ChildSenseItem)) {
            return false;
        }
        String poiId = ((ChildSenseItem) oldItem).getPoiId();
        // For example, old id "p1" against a loading row: newItem becomes null, the compared id is
        // null, and the result is false. Two items whose ids are both null compare as the same.
        if (!(newItem instanceof ChildSenseItem)) {
            newItem = null;
        }
        ChildSenseItem newSceneItem = (ChildSenseItem) newItem;
        return Intrinsics.areEqual(poiId, newSceneItem != null ? newSceneItem.getPoiId() : null);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (!(oldItem instanceof ChildSenseItem) || !(newItem instanceof ChildSenseItem)) {
            return false;
        }
        // Uses ChildSenseItem.equals, so any differing compared field means a rebind.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // No partial-update payload is offered.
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
