/*
 * Tells a RecyclerView DiffUtil how the autocomplete list changed between two snapshots.
 * LocalFeedPoiSearchItem entries count as the same row when their poiId matches. Their content is
 * unchanged only when icon, name, desc, latitude and longitude all match. Any other item is
 * matched by equal class plus equals(). DiffUtil first reads both list sizes, then calls
 * areItemsTheSame on candidate pairs, and calls areContentsTheSame only for pairs already judged
 * the same row.
 */
package com.lorvodex.lanbevio.nearby.recommend.autocomplete.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import lanbevio.search.model.LocalFeedPoiSearchItem;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyAutoCompleteDiffCalculator extends DiffUtil.Callback {
    public final List<Object> newItems;
    public final List<Object> oldItems;

    public NearbyAutoCompleteDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        // This is a cast, not a copy, so the callback reads the caller's lists directly, and they
        // must not change while DiffUtil runs.
        this.oldItems = (List<Object>) oldList;
        this.newItems = (List<Object>) newList;
    }

    public int getNewListSize() {
        return this.newItems.size();
    }

    public int getOldListSize() {
        return this.oldItems.size();
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result = false;
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        if ((newItem instanceof LocalFeedPoiSearchItem) && (oldItem instanceof LocalFeedPoiSearchItem)) {
            // Both items are POIs, so identity rests on poiId alone; Intrinsics.areEqual is
            // null-safe, so two null ids also count as the same row.
            return Intrinsics.areEqual(((LocalFeedPoiSearchItem) newItem).getPoiId(), ((LocalFeedPoiSearchItem) oldItem).getPoiId());
        }
        // This covers mixed or non-POI pairs; a POI against any other class fails the class check
        // and gives false, and calling getClass() needs non-null elements.
        if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && Intrinsics.areEqual(oldItem, newItem)) {
            result = true;
        }
        return result;
    }

    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        boolean result = false;
        if ((newItem instanceof LocalFeedPoiSearchItem) && (oldItem instanceof LocalFeedPoiSearchItem)) {
            // All five fields must match; if only desc differs, the row is still the same item but
            // is reported changed, so DiffUtil rebinds it instead of removing and reinserting it.
            if (Intrinsics.areEqual(((LocalFeedPoiSearchItem) newItem).getIcon(), ((LocalFeedPoiSearchItem) oldItem).getIcon()) && Intrinsics.areEqual(((LocalFeedPoiSearchItem) newItem).getName(), ((LocalFeedPoiSearchItem) oldItem).getName()) && Intrinsics.areEqual(((LocalFeedPoiSearchItem) newItem).getDesc(), ((LocalFeedPoiSearchItem) oldItem).getDesc()) && ((LocalFeedPoiSearchItem) newItem).getLatitude() == ((LocalFeedPoiSearchItem) oldItem).getLatitude() && ((LocalFeedPoiSearchItem) newItem).getLongitude() == ((LocalFeedPoiSearchItem) oldItem).getLongitude()) {
                result = true;
            }
            return result;
        } else if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && Intrinsics.areEqual(oldItem, newItem)) {
            return true;
        } else {
            return false;
        }
    }
}
