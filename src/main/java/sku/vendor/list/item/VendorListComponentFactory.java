/*
 * Builds one vendor-list delegate from a fresh binder, a fresh controller, and a component made
 * from the host's dependency plus a module holding the binder and controller. The component later
 * injects the controller with a presenter over that same binder and with the host's click subject,
 * which links row clicks to the host.
 */
package sku.vendor.list.item;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.foundation.framework.v2.Component;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import app.share.adapter.linker.BaseModule;

import io.reactivex.subjects.Subject;

public final class VendorListComponentFactory extends BaseBuilder<VendorBinder, VendorListDelegate, VendorListComponentFactory.VendorListDependency> {

    public interface VendorListComponent extends Component<VendorListController> {
    }

  public VendorListComponentFactory(VendorListDependency vendorListDependency) {
        super(vendorListDependency);
    }

    public final VendorListDelegate build(MultiTypeAdapter adapter) {
        VendorBinder binder = createBinder();
        VendorListController controller = new VendorListController();
        VendorListComponentImpl.Builder builder = VendorListComponentImpl.builder();
        // The dependency is cast from the base builder's generic type.
        builder.dependency((VendorListDependency) getDependency());
        builder.modelComponent(new VendorListModule(binder, controller, adapter));
        VendorListComponent component = builder.build();
        // The controller is not injected here; the component goes to the delegate for that.
        return new VendorListDelegate(binder, controller, component);
    }

    @Override
    public VendorBinder createBinder() {
        return new VendorBinder(null, 1, null);
    }


  public static final class VendorListModule extends BaseModule<VendorBinder, VendorListController> {
    public final VendorListPresenter presenter() {
      // Each call creates a new presenter over the module's binder.
      return new VendorListPresenter(getBinder());
    }

    public VendorListModule(VendorBinder binder, VendorListController controller, MultiTypeAdapter adapter) {
      super(binder, controller);
    }
  }

    public interface VendorListDependency {

        /**
         * The controller pushes items clicked in the list to this subject.
         */
        Subject<SkuVendorInfo> getClickSubject();
    }
}
