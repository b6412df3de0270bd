/*
 * A DiffUtil callback that compares two vendor lists. Items are matched by id, and matched items
 * count as unchanged when their name, image and price are all equal.
 */
package com.lorvodex.lanbevio.pages.vendor;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VendorListDiffCalculator extends DiffUtil.Callback {
    public final List<SkuVendorInfo> newList;
    public final List<SkuVendorInfo> oldList;

    /**
     * Both lists are stored as passed, and the size methods and comparisons read them directly.
     */
    public VendorListDiffCalculator(List<SkuVendorInfo> oldList, List<SkuVendorInfo> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        SkuVendorInfo oldVendor = (SkuVendorInfo) this.oldList.get(oldItemPosition);
        SkuVendorInfo newVendor = (SkuVendorInfo) this.newList.get(newItemPosition);
        // Intrinsics.areEqual is a null-safe equals, so two null names count as equal; a change in
        // any field other than these three is not reported as a content change.
        return Intrinsics.areEqual(oldVendor.getName(), newVendor.getName()) && Intrinsics.areEqual(oldVendor.getImage(), newVendor.getImage()) && Intrinsics.areEqual(oldVendor.getPrice(), newVendor.getPrice());
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks areContentsTheSame only for pairs this method reports as the same vendor,
        // so two vendors with equal ids are treated as one item.
        return Intrinsics.areEqual(((SkuVendorInfo) this.oldList.get(oldItemPosition)).getId(), ((SkuVendorInfo) this.newList.get(newItemPosition)).getId());
    }

    public int getNewListSize() {
        return this.newList.size();
    }

    public int getOldListSize() {
        return this.oldList.size();
    }
}
