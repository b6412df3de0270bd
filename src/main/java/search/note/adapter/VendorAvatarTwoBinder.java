/*
 * Loads the second vendor's image into the second avatar view of the vendor row. The list comes in
 * through the constructor, and the holder is read through the VendorLayoutBinder that created this
 * object.
 */
package search.note.adapter;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.widgets.XYImageView;

import java.util.List;

import app.core.widgets.image.ImageLoader;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VendorAvatarTwoBinder extends Lambda<Unit> implements Function1<XYImageView, Unit> {
    public final List avatarList;
    public final VendorLayoutBinder binder;

    public VendorAvatarTwoBinder(List list, VendorLayoutBinder vendorLayoutBinder) {
        super(1);
        this.avatarList = list;
        this.binder = vendorLayoutBinder;
    }

    public final void bindVendorAvatarTwo(XYImageView xYImageView) {
        // The target view is looked up through the outer binder's holder rather than taken from
        // the parameter.
        XYImageView receiver = binder.holder.getContainerView().findViewById(R.id.vendorAvatarTwo);
        // Index 1 through getOrNull: a one-element list gives null here instead of throwing;
        // elements are cast to SkuVendorInfo, so the list must hold only that type.
        SkuVendorInfo skuVendorInfo = (SkuVendorInfo) CollectionsKt.getOrNull(avatarList, 1);
        String image = skuVendorInfo == null ? null : skuVendorInfo.getImage();
        // A missing second vendor or image becomes an empty string before loading.
        if (image == null) {
            image = "";
        }
        ImageLoader.loadImage(receiver, image, 0, 0, 0.0f, null, 30, null);
    }

    @Override
    public Unit invoke(XYImageView xYImageView) {
        bindVendorAvatarTwo(xYImageView);
        return Unit.INSTANCE;
    }
}
