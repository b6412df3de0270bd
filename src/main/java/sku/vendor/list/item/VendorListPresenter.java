/*
 * Presenter for the vendor list whose only addition is exposing its binder's click subject.
 */
package sku.vendor.list.item;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

import framework.base.BasePresenter;

import io.reactivex.subjects.Subject;

public final class VendorListPresenter extends BasePresenter<VendorBinder> {
    public VendorListPresenter(VendorBinder binder) {
        super(binder);
    }

    /**
     * This returns the binder's own subject, so the controller subscribes to the same stream that
     * row clicks feed.
     */
    public final Subject<SkuVendorInfo> getClickSubject() {
        return getBinder().getClickSubject();
    }
}
