/*
 * A RecyclerView row that fills three TextViews of the vendor layout from one SkuVendorInfo. It
 * keeps no state, so each bind rewrites all three views.
 */
package com.lorvodex.lanbevio.pages.vendor.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

/** One vendor row of the vendor list: its name, description, tag and price. */
public final class SingleVendorViewHolder extends RecyclerView.ViewHolder {
    public SingleVendorViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The description line puts the tag first, so tag "A" and description "B" give "A · B", and an
     * empty tag shows the description alone. The views are looked up again on every bind.
     */
    public final void bindVendor(SkuVendorInfo vendor) {
        ((TextView) itemView.findViewById(R.id.vendorNameTv)).setText(vendor.getName());
        ((TextView) itemView.findViewById(R.id.vendorDescTv)).setText(vendor.getTag().isEmpty() ? vendor.getDesc() : vendor.getTag() + " · " + vendor.getDesc());
        ((TextView) itemView.findViewById(R.id.vendorPriceTv)).setText(vendor.getPrice());
    }
}
