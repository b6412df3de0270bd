/*
 * Supplies the page presenter from the scope module; the component caches it and injects it first,
 * through PresenterInjector.
 */
package lanbevio.vendorlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<VendorListPresenter> {
  public final VendorListBuilder.VendorListScope module;

  public PresenterFactory(VendorListBuilder.VendorListScope module) {
    this.module = module;
  }

  @Override
  public VendorListPresenter get() {
    return providePresenter(module);
  }

  public static VendorListPresenter providePresenter(VendorListBuilder.VendorListScope instance) {
    // A null presenter from the module throws a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterFactory create(VendorListBuilder.VendorListScope module) {
    return new PresenterFactory(module);
  }
}
