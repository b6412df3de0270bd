package com.lorvodex.lanbevio.pages.vendor;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback for vendor lists. Neither list may change while the diff runs.
 */
public final class VendorListDiffCalculator extends DiffUtil.Callback {
    public final List<SkuVendorInfo> newList;
    public final List<SkuVendorInfo> oldList;

    public VendorListDiffCalculator(List<SkuVendorInfo> oldList, List<SkuVendorInfo> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Only name, image and price are compared, so changes to other fields do not rebind a row.
     */
    public boolean areContentsTheSame(int i, int i2) {
        SkuVendorInfo skuVendorInfo = (SkuVendorInfo) this.oldList.get(i);
        SkuVendorInfo skuVendorInfo2 = (SkuVendorInfo) this.newList.get(i2);
        return Intrinsics.areEqual((Object) skuVendorInfo.getName(), (Object) skuVendorInfo2.getName()) && Intrinsics.areEqual((Object) skuVendorInfo.getImage(), (Object) skuVendorInfo2.getImage()) && Intrinsics.areEqual((Object) skuVendorInfo.getPrice(), (Object) skuVendorInfo2.getPrice());
    }

    /**
     * Rows count as the same vendor when their ids are equal, whatever their position.
     */
    public boolean areItemsTheSame(int i, int i2) {
        return Intrinsics.areEqual((Object) ((SkuVendorInfo) this.oldList.get(i)).getId(), (Object) ((SkuVendorInfo) this.newList.get(i2)).getId());
    }

    public int getNewListSize() {
        return this.newList.size();
    }

    public int getOldListSize() {
        return this.oldList.size();
    }
}
