/*
 * Links the vendor list page view to its controller and, on attach, plugs a child linker for
 * vendor rows into the controller's adapter. The child is built lazily from the component and the
 * controller's adapter, then reused on every later access.
 */
package lanbevio.vendorlist;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.lanbevio.pages.vendor.page.VendorListPageController;
import com.lorvodex.lanbevio.pages.vendor.page.VendorListPageView;

import sku.vendor.list.item.VendorListDelegate;
import sku.vendor.list.item.VendorListComponentFactory;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class VendorListLinker extends ViewLinker<VendorListPageView, VendorListPageController, VendorListLinker, VendorListBuilder.VendorListComponent> {
  /**
   * Holds the child item linker; nothing is built until getVendorItemLinker() is first called.
   */
  public final Lazy vendorItemLinker$delegate;

  public VendorListLinker(VendorListPageView view, VendorListPageController controller,
      VendorListBuilder.VendorListComponent component) {
    super(view, controller, component);
    // LazyThreadSafetyMode.NONE uses no locking, so every getVendorItemLinker() call must come
    // from one thread.
    this.vendorItemLinker$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new VendorListComponentFactory(component).build(controller.getAdapter()));
  }

  public final VendorListDelegate getVendorItemLinker() {
    Lazy lazy = vendorItemLinker$delegate;
    return (VendorListDelegate) lazy.getValue();
  }

  @Override
  public void onAttach() {
    super.onAttach();
    (((VendorListPageController) getController()).getAdapter())
          .register(Reflection.getOrCreateKotlinClass(SkuVendorInfo.class), getVendorItemLinker().getBinder());
    // The child attached here is the same lazily built instance whose binder was just registered
    // for SkuVendorInfo rows, so the adapter and the linker tree share one item linker.
    attachChild(getVendorItemLinker());
  }
}
