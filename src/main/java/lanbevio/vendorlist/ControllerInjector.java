/*
 * Writes injected objects straight into the fields of a VendorListPageController, one static
 * setter per field, so the component can fill a controller it did not construct. The setters
 * overwrite without checks; the factories reject null values before they get here.
 */
package lanbevio.vendorlist;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.lanbevio.pages.vendor.page.VendorListPageController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import sku.vendor.list.VendorListLoader;
import sku.vendor.list.VendorTracker;
import io.reactivex.subjects.Subject;

public final class ControllerInjector {
  public static void setActivity(VendorListPageController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void setAdapter(VendorListPageController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setVendorId(VendorListPageController instance, String vendorId) {
    // The vendor id goes into the field named intentGoodId, so search for this setter when tracing
    // where that field is filled.
    instance.intentGoodId = vendorId;
  }

  public static void setModel(VendorListPageController instance, VendorListLoader model) {
    instance.dataRepo = model;
  }

  public static void setTrackHelper(VendorListPageController instance, VendorTracker trackHelper) {
    instance.trackHelper = trackHelper;
  }

  public static void setSubject(VendorListPageController instance,
      Subject<SkuVendorInfo> subject) {
    // The subject stored here is the cached instance the component also returns from
    // getClickSubject().
    instance.vendorClickSubject = subject;
  }
}
