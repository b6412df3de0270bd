/*
 * DiffUtil callback comparing two lists of preview entries: entries count as the same item when
 * both are PoiPreviewData with equal URLs, and their contents match only when the two objects are
 * equal. A null change payload means every changed item is rebound in full.
 */
package com.lorvodex.lanbevio.pages.previewv2;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PoiPreviewPageDiffCalculator extends DiffUtil.Callback {
    public final List<Object> newList;
    public final List<Object> oldList;

    /**
     * The lists are kept as given, not copied, so they must stay unchanged while the diff runs.
     */
    public PoiPreviewPageDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }

    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // Any entry that is not PoiPreviewData is always reported as changed.
        if (!(oldItem instanceof PoiPreviewData)) {
            return false;
        }
        if (newItem instanceof PoiPreviewData) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
        return false;
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (!(oldItem instanceof PoiPreviewData)) {
            return false;
        }
        // Example: two PoiPreviewData with the same URL but unequal otherwise are the same item
        // with changed contents, so DiffUtil updates that row instead of removing and inserting
        // it.
        String url = ((PoiPreviewData) oldItem).getUrl();
        if (!(newItem instanceof PoiPreviewData)) {
            newItem = null;
        }
        PoiPreviewData poiPreviewData = (PoiPreviewData) newItem;
        String newUrl = null;
        if (poiPreviewData != null) {
            newUrl = poiPreviewData.getUrl();
        }
        return Intrinsics.areEqual((Object) url, (Object) newUrl);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }

    public int getNewListSize() {
        return this.newList.size();
    }

    public int getOldListSize() {
        return this.oldList.size();
    }
}
