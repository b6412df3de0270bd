/*
 * Dagger component that wires the vendor-list controller. The Builder collects the module and the
 * dependency, build creates the component, and initialize wraps the presenter factory in
 * DoubleCheck. inject then gives the controller the cached presenter first and the dependency's
 * click subject second.
 */
package sku.vendor.list.item;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class VendorListComponentImpl implements VendorListComponentFactory.VendorListComponent {
  public final VendorListComponentFactory.VendorListDependency dependency;
  public Provider<VendorListPresenter> vendorListPresenterProvider;

  public VendorListComponentImpl(VendorListComponentFactory.VendorListModule modelComponent, VendorListComponentFactory.VendorListDependency vendorListDependency) {
    this.dependency = vendorListDependency;
    initialize(modelComponent, vendorListDependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final VendorListComponentFactory.VendorListModule modelComponent, final VendorListComponentFactory.VendorListDependency vendorListDependency) {
    // DoubleCheck caches the first presenter, so repeated injections through this component share
    // one presenter and therefore one binder.
    this.vendorListPresenterProvider = DoubleCheck.provider(PresenterFactory.create(modelComponent));
  }

  public final VendorListController injectVendorListController(VendorListController instance) {
    PresenterInjector.injectPresenter(instance, vendorListPresenterProvider.get());
    // A null subject fails the check below with a NullPointerException, after the presenter is set
    // but before the subject is.
    Subject<SkuVendorInfo> registerClickEventSubject = dependency.getClickSubject();
    Preconditions.checkNotNull(registerClickEventSubject, "Cannot return null from a non-@Nullable component method");
    VendorControllerInjector.injectClickNoteSubject(instance, registerClickEventSubject);
    return instance;
  }

  @Override
  public void inject(VendorListController target) {
    injectVendorListController(target);
  }

  public static final class Builder {
    public VendorListComponentFactory.VendorListModule modelComponent;

    public VendorListComponentFactory.VendorListDependency dependency;

    public Builder() {
    }

    public Builder modelComponent(final VendorListComponentFactory.VendorListModule modelComponent) {
      // Null is rejected right away, so build only needs to check that each setter was called.
      this.modelComponent = Preconditions.checkNotNull(modelComponent);
      return this;
    }

    public Builder dependency(final VendorListComponentFactory.VendorListDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public VendorListComponentFactory.VendorListComponent build() {
      // build throws if either setter was never called.
      Preconditions.checkBuilderRequirement(modelComponent, VendorListComponentFactory.VendorListModule.class);
      Preconditions.checkBuilderRequirement(dependency, VendorListComponentFactory.VendorListDependency.class);
      return new VendorListComponentImpl(modelComponent, dependency);
    }
  }
}
