/*
 * Groups one vendor list's binder, controller and component so the adapter framework can link
 * them; it adds nothing to BaseLinker.
 */
package sku.vendor.list.item;

import app.share.adapter.linker.BaseLinker;

public final class VendorListDelegate extends BaseLinker<VendorBinder, VendorListController, VendorListDelegate, VendorListComponentFactory.VendorListComponent> {
    public VendorListDelegate(VendorBinder binder, VendorListController vendorListController, VendorListComponentFactory.VendorListComponent vendorListComponent) {
        super(binder, vendorListController, vendorListComponent);
    }
}
