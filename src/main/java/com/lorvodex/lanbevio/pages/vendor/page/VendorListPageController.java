/*
 * Drives the vendor list sheet once its public fields have been filled. onAttach sets up the
 * sheet, tracks page views from the activity's lifecycle, loads the vendors for intentGoodId and
 * opens a vendor's link on a click. All three subscriptions go through AutoDispose bound to this
 * controller, so they end together with it.
 */
package com.lorvodex.lanbevio.pages.vendor.page;

import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.track.event.model.TargetType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.Subject;
import app.modules.theme.lifecycle.ActivityLifecycle;
import lanbevio.vendorlist.LifecycleSwitchMap;
import lanbevio.vendorlist.VendorListLinker;
import lanbevio.vendorlist.VendorListPresenter;
import search.helpers.ErrorReporter;
import sku.vendor.list.VendorListLoader;
import sku.vendor.list.VendorTracker;

/**
 * The vendor list sheet of a product (VendorListBottomSheetActivity): loads the product's vendors
 * (VendorListLoader) into the list, titled with their count; a tapped vendor opens its link.
 */
public final class VendorListPageController extends BaseController<VendorListPresenter, VendorListPageController, VendorListLinker> {
    /**
     * These fields are filled from outside before onAttach runs, and onAttach uses each of them
     * without a null check.
     */
    public XhsActivity activity;
    public MultiTypeAdapter adapter;
    public String intentGoodId;
    public VendorListLoader dataRepo;
    public VendorTracker trackHelper;
    public Subject<SkuVendorInfo> vendorClickSubject;

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // The presenter gets the adapter and the activity before any data is requested.
        getPresenter().setupBottomSheet(adapter, activity);
        // The tracker gets the goods id before any lifecycle event or click reaches it.
        trackHelper.setId(intentGoodId);
        // The page is seen from each resume to the next pause.
        ((ObservableSubscribeProxy<ActivityLifecycle.LifecycleEvent>) activity.lifecycle().as(AutoDispose.autoDisposable(this))).subscribe(event -> {
            // eventMapping turns the event's ordinal into a branch number. Any event that maps to
            // neither 1 nor 2 is ignored.
            int branch = LifecycleSwitchMap.eventMapping[event.ordinal()];
            if (branch == 1) {
                // The start time is marked before the page view is tracked.
                trackHelper.markStartTime();
                trackHelper.trackPageView();
            } else if (branch == 2) {
                trackHelper.trackPageLeave();
            }
        }, ErrorReporter::logThrowable);
        // The loading view stays on until the load either succeeds or fails, and both paths turn
        // it off.
        getPresenter().showLoading(true);
        ((ObservableSubscribeProxy<kotlin.Pair<java.util.List<SkuVendorInfo>, androidx.recyclerview.widget.DiffUtil.DiffResult>>) dataRepo.loadRelatedVendors(intentGoodId)
                .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(this))).subscribe(pair -> {
            getPresenter().showLoading(false);
            // The vendor count is the format argument of the title, so 3 vendors put 3 into
            // lanbevio_vendor_list_title.
            getPresenter().setTitle(activity.getString(R.string.lanbevio_vendor_list_title, pair.getFirst().size()));
            adapter.setItems(pair.getFirst());
            // The new items are set on the adapter first, and then the DiffResult that came with
            // them is dispatched to it.
            pair.getSecond().dispatchUpdatesTo(adapter);
        }, error -> {
            getPresenter().showLoading(false);
            // A failed load is only logged, and the list stays as it was.
            ErrorReporter.logThrowable(error);
        });
        ((ObservableSubscribeProxy<SkuVendorInfo>) vendorClickSubject.as(AutoDispose.autoDisposable(this))).subscribe(vendor -> {
            // The click is tracked with the vendor id before the vendor's link is routed from this
            // activity.
            trackHelper.trackClick(TargetType.mall_vendor, vendor.getVendorId());
            Routers.build(vendor.getLink()).open(activity);
        }, ErrorReporter::logThrowable);
    }

}
