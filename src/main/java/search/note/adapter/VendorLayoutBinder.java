/*
 * Binds the vendor row: sets the title, shows or hides the subtitle and nav arrow, and enables the
 * row only when vendors exist. Up to two avatar images are delegated to VendorAvatarOneBinder and
 * VendorAvatarTwoBinder, which read this binder's holder. A null vendor info or null list counts
 * the same as an empty list.
 */
package search.note.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.List;

import app.core.utils.view.ViewUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VendorLayoutBinder extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
    /**
     * Read directly by the avatar binders to find their target views.
     */
    public final KotlinViewHolder holder;
    public final SkuBaseInfo info;

    public VendorLayoutBinder(KotlinViewHolder kotlinViewHolder, SkuBaseInfo skuBaseInfo) {
        super(1);
        this.holder = kotlinViewHolder;
        this.info = skuBaseInfo;
    }

    public final void bindVendorLayout(RelativeLayout relativeLayout) {
        boolean z;
        boolean z2;
        boolean z3;
        TextView vendorPriceTv = holder.getContainerView().findViewById(R.id.vendorPriceTv);
        // A null vendor info sets the title text to null.
        vendorPriceTv.setText(this.info.getVendorInfo() == null ? null : this.info.getVendorInfo().getTitle());
        TextView vendorSubTitle = holder.getContainerView().findViewById(R.id.vendorSubTitle);
        // z, z2 and z3 all come from the same test: true when vendor info or its list is null, or
        // the list is empty.
        if (this.info.getVendorInfo() == null || this.info.getVendorInfo().getVendorList() == null) {
            z = true;
        } else {
            z = this.info.getVendorInfo().getVendorList().isEmpty();
        }
        ViewUtils.showIf(vendorSubTitle, !z, null, 2, null);
        ImageView vendorNavIv = holder.getContainerView().findViewById(R.id.vendorNavIv);
        if (this.info.getVendorInfo() == null || this.info.getVendorInfo().getVendorList() == null) {
            z2 = true;
        } else {
            z2 = this.info.getVendorInfo().getVendorList().isEmpty();
        }
        // The nav arrow gets the shared VendorNavBinder singleton, which tints it.
        ViewUtils.showIf(vendorNavIv, !z2, VendorNavBinder.INSTANCE);
        RelativeLayout vendorLayout = holder.getContainerView().findViewById(R.id.vendorLayout);
        if (this.info.getVendorInfo() == null || this.info.getVendorInfo().getVendorList() == null) {
            z3 = true;
        } else {
            z3 = this.info.getVendorInfo().getVendorList().isEmpty();
        }
        // The row is enabled only when at least one vendor exists.
        vendorLayout.setEnabled(!z3);
        List vendorList = this.info.getVendorInfo() != null ? this.info.getVendorInfo().getVendorList() : null;
        // With a null list, this call leaves the avatar views untouched. Example: a one-vendor
        // list with an image passes the first avatar's test, while getOrNull at index 1 returns
        // null, so the second avatar's test is false.
        if (vendorList != null) {
            SkuVendorInfo firstVendor = (SkuVendorInfo) CollectionsKt.getOrNull(vendorList, 0);
            ViewUtils.showIf(
                    holder.getContainerView().findViewById(R.id.vendorAvatarOne),
                    firstVendor != null && firstVendor.getImage() != null && !firstVendor.getImage().isEmpty(),
                    new VendorAvatarOneBinder(vendorList, this));
            SkuVendorInfo secondVendor = (SkuVendorInfo) CollectionsKt.getOrNull(vendorList, 1);
            ViewUtils.showIf(
                    holder.getContainerView().findViewById(R.id.vendorAvatarTwo),
                    secondVendor != null && secondVendor.getImage() != null && !secondVendor.getImage().isEmpty(),
                    new VendorAvatarTwoBinder(vendorList, this));
        }
    }

    @Override
    public Unit invoke(RelativeLayout relativeLayout) {
        bindVendorLayout(relativeLayout);
        return Unit.INSTANCE;
    }
}
