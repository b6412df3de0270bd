/*
 * Supplies DiffUtil with the old and new lists of a POI result list and decides which rows stand
 * for the same item and which still show the same data. Both lists are held by reference and read
 * by position. Only entries that are SearchPoiItemBase can ever match, so any other entry is
 * reported as a different item in both checks.
 */
package com.lorvodex.lanbevio.search.result.poi;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import search.poi.model.SearchPoiItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultPoiDiffCalculator extends DiffUtil.Callback {
    public final ArrayList<Object> newData;
    public final ArrayList<Object> oldData;

    public int getNewListSize() {
        return this.newData.size();
    }

    public int getOldListSize() {
        return this.oldData.size();
    }

    /**
     * The new list comes first and the old list second, which is the reverse of the old-then-new
     * order of the position parameters in the callbacks; swapping the arguments would compare the
     * wrong items.
     */
    public SearchResultPoiDiffCalculator(ArrayList<Object> newData, ArrayList<Object> oldData) {
        Intrinsics.checkParameterIsNotNull(newData, "newData");
        Intrinsics.checkParameterIsNotNull(oldData, "oldData");
        this.newData = newData;
        this.oldData = oldData;
    }

    /**
     * Identity is by id: two POI items whose getId values are equal are the same row even if other
     * fields differ, and two null ids also count as equal under areEqual. Entries of any other
     * type never match, not even with themselves.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object newItem = this.newData.get(newItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(newItem, "newData[newItemPosition]");
        Object oldItem = this.oldData.get(oldItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(oldItem, "oldData[oldItemPosition]");
        if (!(newItem instanceof SearchPoiItemBase) || !(oldItem instanceof SearchPoiItemBase)) {
            return false;
        }
        return Intrinsics.areEqual((Object) ((SearchPoiItemBase) newItem).getId(), (Object) ((SearchPoiItemBase) oldItem).getId());
    }

    // POI items are treated as having equal contents when they are equal.
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object newItem = this.newData.get(newItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(newItem, "newData[newItemPosition]");
        Object oldItem = this.oldData.get(oldItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(oldItem, "oldData[oldItemPosition]");
        if (!(newItem instanceof SearchPoiItemBase) || !(oldItem instanceof SearchPoiItemBase)) {
            return false;
        }
        // The items themselves are compared, so changed fields under the same id trigger a rebind.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
