/*
 * Dagger factory that supplies the list presenter by calling VendorListModule.presenter; the
 * component wraps it in DoubleCheck, so each component asks for a presenter at most once.
 */
package sku.vendor.list.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<VendorListPresenter> {
    public final VendorListComponentFactory.VendorListModule binder;

    public PresenterFactory(VendorListComponentFactory.VendorListModule module) {
        this.binder = module;
    }

    @Override
    public VendorListPresenter get() {
        return providePresenter(this.binder);
    }

    public static PresenterFactory create(VendorListComponentFactory.VendorListModule module) {
        return new PresenterFactory(module);
    }

    public static VendorListPresenter providePresenter(VendorListComponentFactory.VendorListModule module) {
        VendorListPresenter presenter = module.presenter();
        // A null from the module fails here with a NullPointerException carrying this message,
        // instead of reaching the controller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
