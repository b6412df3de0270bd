/*
 * Controller for the vendor list that forwards the binder's item clicks to the page's subject
 * while it is attached.
 */
package sku.vendor.list.item;

import android.os.Bundle;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import com.lorvodex.foundation.framework.v2.BaseController;

import io.reactivex.subjects.Subject;

public final class VendorListController extends BaseController<VendorListPresenter, VendorListController, VendorListDelegate> {
    public Subject<SkuVendorInfo> clickNoteSubject;

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // The presenter and clickNoteSubject must already be injected, because the method
        // reference below throws a NullPointerException at once if the subject is null.
        ObservableSubscribeProxy<SkuVendorInfo> as = getPresenter().getClickSubject().as(AutoDispose.autoDisposable(this));
        // Item clicks are forwarded to the injected subject until this controller's scope ends.
        as.subscribe(this.clickNoteSubject::onNext);
    }
}
